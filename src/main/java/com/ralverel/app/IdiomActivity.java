/*
 * Looks up the typed text on a server and shows the raw reply in the first text view of a hidden
 * panel. onCreate fills every view field through ButterKnife before it wires the toolbar and the
 * action button. onActionClick checks the field, shows the shared loading dialog and posts a
 * request whose URL is a decoded prefix plus the text. The reply handler dismisses the dialog,
 * makes linear visible and writes the reply into textview1.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.color2.DialogUtils;
import app.net.request.HttpRequest;
import app.sync.ApiHelper;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;
import app.url.Util;
import butterknife.ButterKnife;
import strings.StringDecoder;

/**
 * 成语词典
 */
public class IdiomActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public ExtendedFloatingActionButton fab;
    public LinearLayout linear;
    public TextView textview1;
    public TextView textview2;
    public TextView textview3;
    public TextView textview4;
    public TextView textview5;
    public TextView textview6;
    public TextView textview7;

    public static void onNavigationClick(IdiomActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onActionClick(IdiomActivity activity, View view) {
        // Empty input gets an error on the layout, and nothing is sent.
        if (Util.isTextEmpty(activity.textInputEditText)) {
            activity.textInputLayout.setError(activity.getString(R.string.str022d));
            activity.textInputLayout.setErrorEnabled(true);
            return;
        }
        DialogUtils.showLoadingDialog(activity);
        HttpRequest request = HttpRequest.create(activity, StringDecoder.decode("") + activity.textInputEditText.getText());
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception e) {
                DialogUtils.loadingDialog.dismiss();
                // The panel is shown on every reply, and a null reply leaves textview1 empty.
                activity.linear.setVisibility(View.VISIBLE);
                activity.textview1.setText(response);
            }
        };
        request.post();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_idiom);
        // Must run before toolbar and fab are used, because this binding is what sets those
        // fields.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 11));
        fab.setOnClickListener(new MenuClickListener2(this, 8));
    }
}
