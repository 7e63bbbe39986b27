/*
 * Turns the text typed or pasted into the input field into a request address, then either plays it
 * through the shared player or hands it to the system download manager. songUrl is the single gate
 * for both actions: it checks the field, shows or clears the inline error, and returns null to
 * abort the caller. The static handlers take the activity as an explicit argument and read the
 * views that onCreate assigns, so they depend on onCreate having run first.
 */
package com.ralverel.app;

import android.app.DownloadManager;
import android.content.ClipboardManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityLaunchListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;
import app.color2.DialogUtils;
import app.dialog.PlayerCompletionListener;
import app.dialog.PlayerHolder;
import app.dialog.PlayerPreparedListener;
import strings.StringDecoder;

public class NeteaseSongActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;

    /**
     * Copies the text of the first clipboard item into the input field; when there is no primary
     * clip the field is left as it was.
     */
    public static void onViewClick(NeteaseSongActivity activity, View view) {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        if (clipboard.hasPrimaryClip()) {
            activity.textInputEditText.setText(clipboard.getPrimaryClip().getItemAt(0).getText());
        }
    }

    /**
     * A null from songUrl means the field was empty and the error is already on screen, so nothing
     * else happens.
     */
    public static void onSearchClick(NeteaseSongActivity activity, View view) {
        String url = activity.songUrl();
        if (url == null) {
            return;
        }
        try {
            // The shared player is reset before a new data source is set, so a song already loaded
            // or playing is replaced. Any exception in this sequence returns silently.
            PlayerHolder.player.reset();
            PlayerHolder.player.setDataSource(url);
            PlayerHolder.player.prepareAsync();
            PlayerHolder.player.setOnPreparedListener(PlayerPreparedListener.INSTANCE);
            PlayerHolder.player.setOnCompletionListener(PlayerCompletionListener.INSTANCE);
        } catch (Exception e) {
            return;
        }
        // Reached only when every player call above finished without throwing.
        DialogUtils.showLoadingDialog(activity);
    }

    /**
     * Returns null and marks the input layout when the field is empty. Otherwise it clears the
     * error and puts the typed text between two decoded fragments to form the address used by both
     * play and download.
     */
    private String songUrl() {
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.str0238));
            textInputLayout.setErrorEnabled(true);
            return null;
        }
        textInputLayout.setErrorEnabled(false);
        return StringDecoder.decode("") + textInputEditText.getText() + StringDecoder.decode("");
    }

    public static void onNavigationClick(NeteaseSongActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onDownloadClick(NeteaseSongActivity activity, View view) {
        String url = activity.songUrl();
        if (url == null) {
            return;
        }
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // The file goes into the public Music directory. Its name is the raw field text followed
        // by a decoded suffix, so the name is whatever the user typed.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_MUSIC, activity.textInputEditText.getText() + StringDecoder.decode(""));
        // Keeps the system notification visible while downloading and after completion.
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The id returned by enqueue is not kept, so this screen does not follow the download
        // after queuing it.
        activity.getSystemService(DownloadManager.class).enqueue(request);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_netease_song);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        // The toolbar must become the support action bar before getSupportActionBar can return it
        // to show the up arrow.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 16));
        button2.setOnClickListener(new ToolClickListener(this, 18));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 16));
        button3.setOnClickListener(new ToolClickListener4(this, 14));
    }
}
