/*
 * Sends a request to a typed or pasted address and plays the media address found in the reply
 * through the shared player in PlayerHolder. onViewClick copies the clipboard's first item into
 * the field. onActionClick checks the field, posts a request to exactly the typed text and shows
 * the shared loading dialog. The reply handler cuts the address out from between two decoded
 * markers, resets the shared player, gives it that address with the prepared and completion
 * listener instances, and starts asynchronous preparation.
 */
package com.ralverel.app;

import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;
import app.color2.DialogUtils;
import app.dialog.PlayerCompletionListener;
import app.dialog.PlayerHolder;
import app.dialog.PlayerPreparedListener;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import strings.StringDecoder;

public class KSongActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public ExtendedFloatingActionButton fab;

    public static void onViewClick(KSongActivity activity, View view) {
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        // Without a clip the field is left unchanged, and only the first item of the clip is used.
        if (clipboard.hasPrimaryClip()) {
            activity.textInputEditText.setText(clipboard.getPrimaryClip().getItemAt(0).getText());
        }
    }

    public static void onActionClick(KSongActivity activity, View view) {
        // Blank input shows an error and stops; valid input clears any earlier error below.
        if (TextUtils.isEmpty(activity.textInputEditText.getText())) {
            activity.textInputLayout.setError(activity.getString(R.string.str022c));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        activity.textInputLayout.setErrorEnabled(false);
        // The field's whole text is the request URL, with no prefix added.
        HttpRequest request = HttpRequest.create(activity, activity.textInputEditText.getText().toString());
        request.callback = new ApiHelper() {
            @Override
            public void logError(String body, Exception e) {
                try {
                    // The player is shared, so it is reset first so it can take a new source even
                    // after an earlier one.
                    PlayerHolder.player.reset();
                    // The text between the two decoded markers in the reply becomes the data
                    // source.
                    PlayerHolder.player.setDataSource(DialogUtils.substringBetween(body, StringDecoder.decode(""), StringDecoder.decode("")));
                    PlayerHolder.player.setOnPreparedListener(PlayerPreparedListener.INSTANCE);
                    PlayerHolder.player.setOnCompletionListener(PlayerCompletionListener.INSTANCE);
                    // Preparation runs asynchronously, and the listeners set above handle what
                    // follows.
                    PlayerHolder.player.prepareAsync();
                } catch (Exception exception) {
                    // Any failure here, such as a null reply or a rejected source, only dismisses
                    // the loading dialog.
                    DialogUtils.loadingDialog.dismiss();
                }
            }
        };
        request.post();
        // The loading dialog is shown after the request is posted; in this file only the failure
        // path above dismisses it.
        DialogUtils.showLoadingDialog(activity);
    }

    public static void onNavigationClick(KSongActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksong);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 10));
        fab.setOnClickListener(new MenuClickListener2(this, 9));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 12));
    }
}
