/*
 * Sends the text from the input field as part of a request address and shows the response text
 * below it. onActionClick checks the field, builds the HttpRequest with a decoded prefix, and
 * attaches an anonymous ApiHelper that writes the response into textView before it posts. onCreate
 * attaches an ErrorClearTextWatcher to the same input layout that onActionClick marks with an
 * error when the field is empty.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.dialog.ErrorClearTextWatcher;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.url.Util;

import strings.StringDecoder;

public class PhoneAttributionActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ExtendedFloatingActionButton fab;
    public TextView textView;

    public static void onActionClick(PhoneAttributionActivity activity, View view) {
        // An empty field sets the layout error and returns before any request is built.
        if (Util.isTextEmpty(activity.textInputEditText)) {
            activity.textInputLayout.setError(activity.getString(R.string.str021c));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        // The address is a decoded prefix followed directly by the typed text, with nothing
        // between them.
        HttpRequest request = HttpRequest.create(activity, StringDecoder.decode("") + activity.textInputEditText.getText());
        // The callback is assigned before post is called. Its override writes the response string
        // into textView and ignores the exception argument.
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception e) {
                activity.textView.setText(response);
            }
        };
        request.post();
    }

    public static void onNavigationClick(PhoneAttributionActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_attribution);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        fab = findViewById(R.id.fab);
        textView = findViewById(R.id.textView);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The watcher gets the same input layout that onActionClick flags, tying the error display
        // to later edits of this field.
        textInputEditText.addTextChangedListener(new ErrorClearTextWatcher(textInputLayout));
        fab.setOnClickListener(new MenuClickListener2(this, 14));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 17));
    }
}
