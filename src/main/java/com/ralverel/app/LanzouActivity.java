/*
 * Turns typed input into a link and offers that link for download. onParseClick posts a request
 * whose address is the StringDecoder.decode result followed by the input text, and the callback
 * writes the response straight into textView. onDownloadClick then reads textView back as the URL,
 * so that view is the only state the two steps share, and a parse has to fill it before a download
 * can start. Both handlers are static and take the activity explicitly, reaching its views through
 * the public fields set in onCreate.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.color2.DialogUtils;
import app.dialog.ErrorClearTextWatcher;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.url.Util;

import strings.StringDecoder;

public class LanzouActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public TextView textView;

    public static void onNavigationClick(LanzouActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onParseClick(LanzouActivity activity, View view) {
        // An empty field sets an error on the layout and returns before any request is built.
        if (Util.isTextEmpty(activity.textInputEditText)) {
            activity.textInputLayout.setError(activity.getString(R.string.str0235));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        HttpRequest request = HttpRequest.create(activity, StringDecoder.decode("") + activity.textInputEditText.getText());
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception e) {
                // The response text, whatever it holds, replaces the view's content and becomes
                // the URL that onDownloadClick reads.
                activity.textView.setText(response);
            }
        };
        request.post();
    }

    public static void onDownloadClick(LanzouActivity activity, View view) {
        String url = activity.textView.getText().toString();
        // Nothing happens while textView is empty, so a click before any parse result is ignored.
        if (!url.isEmpty()) {
            // The file name is everything after the last '/'. For example, "x/y/file.apk" gives
            // "file.apk". With no '/', lastIndexOf returns -1, the start index becomes 0, and the
            // whole string is used.
            DialogUtils.showDownloadDialog(activity, StringDecoder.decode(""), url, url, StringDecoder.decode(""), url.substring(url.lastIndexOf('/') + 1));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanzou);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        textView = findViewById(R.id.textView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 12));
        textInputEditText.addTextChangedListener(new ErrorClearTextWatcher(textInputLayout));
        button1.setOnClickListener(new ToolClickListener2(this, 12));
        button2.setOnClickListener(new ToolClickListener4(this, 10));
    }
}
