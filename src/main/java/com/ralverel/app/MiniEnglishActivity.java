/*
 * Sends the typed text in a network request and shows the reply in an alert. onQueryClick rejects
 * empty input, shows the shared loading dialog, then posts a request whose address is the
 * StringDecoder.decode result followed by the input. The callback dismisses that dialog and, when
 * a response arrived, shows it in an alert titled with the query.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.color2.DialogUtils;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;
import app.listeners.ToolClickListener4;
import app.url.Util;
import strings.StringDecoder;

public class MiniEnglishActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public ExtendedFloatingActionButton fab;

    public static void onViewClick(MiniEnglishActivity activity, View view) {
    }

    public static void onActionClick(MiniEnglishActivity activity, View view) {
    }

    public static void onNavigationClick(MiniEnglishActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onQueryClick(MiniEnglishActivity activity, View view) {
        // Empty input sets an error on the layout and returns before the loading dialog or
        // request.
        if (Util.isTextEmpty(activity.textInputEditText)) {
            activity.textInputLayout.setError(activity.getString(R.string.str022d));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        // The dialog is shown before posting and reached again in the callback through the static
        // DialogUtils.loadingDialog, so both steps rely on that single shared field.
        DialogUtils.showLoadingDialog(activity);
        HttpRequest request = HttpRequest.create(activity, StringDecoder.decode("") + activity.textInputEditText.getText());
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception e) {
                DialogUtils.loadingDialog.dismiss();
                // A null response leads only to the dismissal, and no alert appears.
                if (response != null) {
                    // The title is read from the field when the reply arrives, so edits made while
                    // waiting change it.
                    DialogUtils.showAlertDialog(activity, activity.textInputEditText.getText().toString(), response);
                }
            }
        };
        request.post();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mini_english);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 14));
        fab.setOnClickListener(new MenuClickListener2(this, 12));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 15));
        button2.setOnClickListener(new ToolClickListener4(this, 13));
    }
}
