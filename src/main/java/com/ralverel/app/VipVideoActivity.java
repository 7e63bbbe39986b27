/*
 * Takes a link typed or pasted by the user, puts a fixed decoded prefix in front of it, and opens
 * the result either in VipVideoBrowserActivity or through an intent whose action is also decoded.
 * The paste handler fills the field from the clipboard and the clear handler empties it. Both open
 * handlers use parseUrl, which validates the field and builds the address. The toolbar and buttons
 * reach these static handlers through listener objects set in onCreate.
 */
package com.ralverel.app;

import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityClickListener;
import app.listeners.HomeFragmentClickListener;
import app.listeners.VideoActivityClickListener;
import app.listeners.ViewClickDispatcher;
import app.listeners.ViewClickRouter;
import strings.StringDecoder;

public class VipVideoActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;
    public MaterialButton button4;

    public static void onActionClick(VipVideoActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onOptionClick(VipVideoActivity activity, View view) {
        // getSystemService(Class) requires API level 23 or higher.
        ClipboardManager clipboard = activity.getSystemService(ClipboardManager.class);
        if (clipboard.hasPrimaryClip()) {
            // Only the first clip item is used. For a non-text item getText can return null, and
            // the field then shows empty text.
            activity.textInputEditText.setText(clipboard.getPrimaryClip().getItemAt(0).getText());
        }
    }

    public static void onConfirmClick(VipVideoActivity activity, View view) {
        String url = activity.parseUrl();
        // parseUrl returns null after marking the field, so empty input launches nothing.
        if (url != null) {
            // The address goes to the browser screen as a string extra. That screen reads it under
            // a key decoded the same way.
            activity.startActivity(new Intent(activity, VipVideoBrowserActivity.class).putExtra(StringDecoder.decode(""), url));
        }
    }

    public static void onButtonClick(VipVideoActivity activity, View view) {
        String url = activity.parseUrl();
        if (url != null) {
            // The data is the built address. startActivity throws ActivityNotFoundException if no
            // app handles this action.
            activity.startActivity(new Intent(StringDecoder.decode(""), Uri.parse(url)));
        }
    }

    public static void onViewClick(VipVideoActivity activity, View view) {
        activity.textInputEditText.setText("");
    }

    private String parseUrl() {
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(getString(R.string.str022c));
            textInputLayout.setErrorEnabled(true);
            return null;
        }
        textInputLayout.setErrorEnabled(false);
        // The result is the decoded prefix followed by the field text as typed, with no trimming
        // or encoding.
        return StringDecoder.decode("") + textInputEditText.getText();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_video);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        button4 = findViewById(R.id.button4);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 27));
        button1.setOnClickListener(new HomeFragmentClickListener(this, 4));
        button2.setOnClickListener(new VideoActivityClickListener(this, 2));
        button3.setOnClickListener(new ViewClickRouter(this, 3));
        button4.setOnClickListener(new ViewClickDispatcher(this, 4));
    }
}
