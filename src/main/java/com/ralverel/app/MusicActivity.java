/*
 * Searches songs by keyword and plays a chosen result. search posts the keyword, and the callback
 * parses the JSON reply into a list of maps that replaces the adapter's data. Each row is a button
 * labelled from its map. onItemClick, given an adapter and a position, opens a player dialog
 * through PlayTask and streams that row's URL. Playback uses the single MediaPlayer from
 * PlayerHolder, and the activity's seekBar, runnable and handler fields carry the progress loop
 * between the dialog and the player.
 */
package com.ralverel.app;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import app.color2.DialogUtils;
import app.dialog.PlayerHolder;
import app.listeners.DonationClickListener;
import app.listeners.MenuClickListener;
import app.listeners.MusicCompletionListener;
import app.listeners.MusicPreparedListener;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.ui.alert.Alerter;
import strings.StringDecoder;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;

public class MusicActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public ExtendedFloatingActionButton fab;
    public RecyclerView rv;
    /**
     * The player comes from PlayerHolder, so every user of that holder shares it, and each new
     * play resets it.
     */
    public final MediaPlayer mediaPlayer = PlayerHolder.player;
    /**
     * The no-argument Handler binds to the looper of the thread creating the activity, the main
     * thread.
     */
    public final Handler handler = new Handler();
    public SeekBar seekBar;
    public Runnable runnable;
    /**
     * The adapter is created with the activity, attached to rv in onCreate, and its list is
     * refilled in place on each search.
     */
    public final Recyclerview1Adapter adapter = new Recyclerview1Adapter();

    public static void onViewClick(MusicActivity activity, View view) {
        // This clears the search field only; the results list stays as it is.
        activity.textInputEditText.setText("");
    }

    public static void onActionClick(MusicActivity activity, View view) {
        activity.search();
    }

    private void search() {
        String key = textInputEditText.getText().toString();
        // The check tests the raw string, so a lone space passes and is sent.
        if (key.isEmpty()) {
            textInputLayout.setError(getString(R.string.str022d));
            return;
        }
        // Clearing here removes an error left by an earlier empty search.
        textInputLayout.setError(null);
        HttpRequest request = HttpRequest.create(this, StringDecoder.decode("") + key);
        request.callback = new ApiHelper() {
            @Override
            public void logError(String body, Exception e) {
                DialogUtils.loadingDialog.dismiss();
                // On failure the previous results stay in the list and an error alert is shown.
                if (e != null) {
                    Alerter alert = Alerter.create(MusicActivity.this);
                    alert.setTitle(R.string.str01bf);
                    alert.setText(R.string.str018b);
                    alert.setBackgroundColor(getResources().getColor(R.color.error));
                    alert.show();
                    return;
                }
                // Gson builds nested objects in a HashMap<String, Object> as its own map type, so
                // the value under the key is written back to JSON and read again to get rows typed
                // as ArrayList<HashMap<String, Object>>.
                HashMap<String, Object> result = new Gson().fromJson(body, new TypeToken<HashMap<String, Object>>() {
                }.getType());
                // Clearing and refilling reuses the list that getItemCount counts, and
                // notifyDataSetChanged then rebinds every row.
                adapter._data.clear();
                adapter._data.addAll(new Gson().fromJson(new Gson().toJson(result.get(StringDecoder.decode(""))), new TypeToken<ArrayList<HashMap<String, Object>>>() {
                }.getType()));
                adapter.notifyDataSetChanged();
            }
        };
        request.post();
        DialogUtils.showLoadingDialog(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_music);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        fab = findViewById(R.id.fab);
        rv = findViewById(R.id.rv);
        setSupportActionBar(toolbar);
        button1.setOnClickListener(new ActivityLaunchListener(this, 15));
        fab.setOnClickListener(new MenuClickListener2(this, 13));
        rv.setAdapter(adapter);
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<Recyclerview1Adapter.ItemHolder> {

        public final MusicActivity activity = MusicActivity.this;

        public final ArrayList<HashMap<String, Object>> _data = new ArrayList<>();

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false));
        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            MaterialButton button = holder.itemView.findViewById(R.id.button1);
            // The label is the row's value under a decoded key, converted with String.valueOf, so
            // a missing key shows "null".
            button.setText(String.valueOf(_data.get(position).get(StringDecoder.decode(""))));
            button.setOnClickListener(new DonationClickListener(this, position, 2));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview1Adapter adapter, int position, View view) {
            // The holder is found from the clicked view because PlayTask is an inner class of
            // ItemHolder and needs an instance to be created.
            ItemHolder holder = (ItemHolder) adapter.activity.rv.findContainingViewHolder(view);
            try {
                // If play throws an IOException, the click ends with nothing on screen, since play
                // shows the loading dialog only after setDataSource succeeds.
                holder.new PlayTask().play(String.valueOf(adapter._data.get(position).get(StringDecoder.decode(""))));
            } catch (IOException ignored) {
            }
        }

        public static void onDialogButtonClick(AlertDialog dialog, View view) {
            dialog.dismiss();
            // Closing the player dialog also stops the shared player.
            PlayerHolder.player.stop();
        }

        public class ItemHolder extends RecyclerView.ViewHolder {

            public final Recyclerview1Adapter adapter = Recyclerview1Adapter.this;

            public ItemHolder(View view) {
                super(view);
            }

            public class PlayTask {

                public final ItemHolder holder = ItemHolder.this;

                public void play(String url) throws IOException {
                    AlertDialog dialog = new MaterialAlertDialogBuilder(activity).create();
                    View view = View.inflate(activity, R.layout.dialog_music, null);
                    dialog.setView(view);
                    activity.seekBar = view.findViewById(R.id.seekbar1);
                    view.findViewById(R.id.button1).setOnClickListener(new MenuClickListener(dialog, 3));
                    // While the player is playing, this loop moves seekBar to the current position
                    // in milliseconds and reposts itself after 1000 ms. Once playback stops it
                    // does not repost. It is only stored here, and nothing in this method posts
                    // it.
                    activity.runnable = new Runnable() {
                        @Override
                        public void run() {
                            if (activity.mediaPlayer.isPlaying()) {
                                activity.seekBar.setProgress(activity.mediaPlayer.getCurrentPosition());
                                activity.handler.postDelayed(this, 1000);
                            }
                        }
                    };
                    // reset returns the shared player to the idle state that setDataSource
                    // requires, whatever it was doing for an earlier song.
                    activity.mediaPlayer.reset();
                    activity.mediaPlayer.setDataSource(url);
                    activity.mediaPlayer.setOnPreparedListener(new MusicPreparedListener(this, dialog));
                    activity.mediaPlayer.setOnCompletionListener(new MusicCompletionListener(dialog));
                    // prepareAsync returns at once, and the player later calls the prepared and
                    // completion listeners, which were given this task and the dialog when built.
                    activity.mediaPlayer.prepareAsync();
                    DialogUtils.showLoadingDialog(activity);
                }
            }
        }
    }
}
