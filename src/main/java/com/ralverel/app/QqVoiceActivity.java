/*
 * Lists the files in a fixed folder under external storage and lets the user play, rename, delete
 * or share the one picked. onActionClick rebuilds the adapter's rows from
 * listFileSortByModifyTime. Tapping a row stores the file in selected and starts playback through
 * the shared player. The other handlers act on selected and rebuild the list after a rename or
 * delete. Most handlers return early when selected is null, but onConfirmClick dereferences it
 * directly and so needs a file to be selected.
 */
package com.ralverel.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.color2.FileUtils;
import app.dialog.PlayerCompletionListener;
import app.dialog.PlayerHolder;
import app.listeners.ActivityLaunchListener;
import app.listeners.AdapterClickListener;
import app.listeners.DialogButtonListener;
import app.listeners.InputDialogClickListener;
import app.listeners.MenuClickListener2;
import app.listeners.QqVoiceClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;
import strings.StringDecoder;

public class QqVoiceActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;
    public MaterialButton button4;
    public ExtendedFloatingActionButton fab;
    public RecyclerView rv;
    /**
     * An inner-class adapter created with the activity; its _data list is the only source of rows.
     */
    public final Recyclerview2Adapter adapter = new Recyclerview2Adapter();
    /**
     * Null until a row is tapped, and reset to null after a successful delete.
     */
    public File selected;

    /**
     * Builds the rename dialog from dialog_edit and hands the dialog, the edit field and its
     * layout to the button listeners.
     */
    public static void onViewClick(QqVoiceActivity activity, View view) {
        if (activity.selected == null) {
            return;
        }
        AlertDialog dialog = new MaterialAlertDialogBuilder(activity).create();
        View dialogView = View.inflate(activity, R.layout.dialog_edit, null);
        dialog.setView(dialogView);
        TextInputEditText edit = dialogView.findViewById(R.id.textInputEditText);
        dialogView.findViewById(R.id.button1).setOnClickListener(new DialogButtonListener(dialog, 1));
        dialogView.findViewById(R.id.button2).setOnClickListener(new InputDialogClickListener(activity, edit, dialogView.findViewById(R.id.textInputLayout), dialog));
        dialog.show();
    }

    public static void onActionClick(QqVoiceActivity activity, View view) {
        // Clears and refills the rows, then does one full refresh; the view argument is never
        // read.
        activity.adapter._data.clear();
        // Every entry in the folder is listed, subfolders included, and a missing folder gives an
        // empty list.
        for (File file : listFileSortByModifyTime(FileUtils.getExternalStoragePath() + StringDecoder.decode(""))) {
            HashMap<String, Object> item = new HashMap<>();
            // Each row is a one-entry map, and this key must match the one read in
            // onBindViewHolder and onItemClick.
            item.put(StringDecoder.decode(""), file.getPath());
            activity.adapter._data.add(item);
        }
        activity.adapter.notifyDataSetChanged();
    }

    public static void onOptionClick(QqVoiceActivity activity, View view) {
        // If delete fails, selected and the list stay as they were.
        if (activity.selected != null && activity.selected.delete()) {
            activity.selected = null;
            onActionClick(activity, view);
        }
    }

    public static void onPlayClick(QqVoiceActivity activity, View view) {
        if (activity.selected == null) {
            return;
        }
        try {
            // The shared player is reset first so it is back in the idle state, where MediaPlayer
            // accepts setDataSource. Playback starts from the prepared callback after
            // prepareAsync, and any exception along the way is swallowed silently.
            PlayerHolder.player.reset();
            PlayerHolder.player.setDataSource(activity.selected.getPath());
            PlayerHolder.player.setOnPreparedListener(mediaPlayer -> mediaPlayer.start());
            PlayerHolder.player.setOnCompletionListener(PlayerCompletionListener.INSTANCE);
            PlayerHolder.player.prepareAsync();
        } catch (Exception ignored) {
        }
    }

    public static void onNavigationClick(QqVoiceActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onSendClick(QqVoiceActivity activity, View view) {
        if (activity.selected != null) {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setType(StringDecoder.decode(""));
            // Shares the selected file as a file uri built directly from its path.
            intent.putExtra(StringDecoder.decode(""), Uri.fromFile(activity.selected));
            activity.startActivity(intent);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qq_voice);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        fab = findViewById(R.id.fab);
        rv = findViewById(R.id.rv);
        rv.setAdapter(adapter);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 23));
        fab.setOnClickListener(new MenuClickListener2(this, 23));
        button2.setOnClickListener(new QqVoiceClickListener(this, 1));
        button3.setOnClickListener(new ToolClickListener(this, 28));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 26));
        button4.setOnClickListener(new ToolClickListener4(this, 23));
        // Fills the list on start; fab is passed only because the handler signature needs a View.
        onActionClick(this, fab);
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onConfirmClick(QqVoiceActivity activity, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AlertDialog dialog, View view) {
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            // An empty name shows an inline error and keeps the dialog open.
            textInputLayout.setError(activity.getString(R.string.str0238));
            textInputLayout.setErrorEnabled(true);
            return;
        }
        // The new name is the typed text plus a fixed suffix, in the same folder as the current
        // file.
        File renamed = new File(activity.selected.getParentFile(), textInputEditText.getText() + StringDecoder.decode(""));
        // If renameTo fails, the dialog stays open and selected keeps the old file.
        if (activity.selected.renameTo(renamed)) {
            activity.selected = renamed;
            dialog.dismiss();
            onActionClick(activity, view);
        }
    }

    public static void onCardClick(MaterialCardView card, MaterialButton button, View view) {
    }

    /**
     * Returns the folder's entries oldest first, by lastModified. When listFiles returns null (a
     * missing path, a non-directory or an I/O error), the result is an empty list rather than
     * null.
     */
    public static List<File> listFileSortByModifyTime(String path) {
        List<File> files = new ArrayList<>();
        File[] list = new File(path).listFiles();
        if (list != null) {
            files.addAll(Arrays.asList(list));
            // Long.compare avoids the overflow that subtracting two timestamps could cause.
            Collections.sort(files, (f1, f2) -> Long.compare(f1.lastModified(), f2.lastModified()));
        }
        return files;
    }

    public class Recyclerview1Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ArrayList<HashMap<String, Object>> _data = new ArrayList<>();

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflates item_button rows, but onBindViewHolder below sets nothing, so the rows stay
            // as inflated.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onDialogButtonClick(AlertDialog dialog, View view) {
            dialog.dismiss();
        }

        public static void onDialogItemClick(Recyclerview1Adapter adapter, AlertDialog dialog, int position, View view) {
        }
    }

    public class Recyclerview2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public final ArrayList<HashMap<String, Object>> _data = new ArrayList<>();
        /**
         * Kept as a field because the static onItemClick has no QqVoiceActivity.this to use.
         */
        public final QqVoiceActivity activity = QqVoiceActivity.this;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_button, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MaterialButton button = holder.itemView.findViewById(R.id.button1);
            // The row's label is only the file name taken from the stored path.
            button.setText(new File(String.valueOf(_data.get(position).get(StringDecoder.decode("")))).getName());
            // The listener captures the position at bind time. The list changes only through
            // notifyDataSetChanged, which rebinds every row, so captured positions stay current.
            button.setOnClickListener(new AdapterClickListener(this, position, 3));
        }

        @Override
        public int getItemCount() {
            return _data.size();
        }

        public static void onItemClick(Recyclerview2Adapter adapter, int position, View view) {
            // Rebuilds the File from the stored path and starts playing it straight away.
            adapter.activity.selected = new File(String.valueOf(adapter._data.get(position).get(StringDecoder.decode(""))));
            onPlayClick(adapter.activity, view);
        }
    }
}
