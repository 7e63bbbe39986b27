/*
 * A screen with one text field whose contents can be copied to the clipboard, confirmed by a
 * success alert. onCreate finds each view by id, then makes the toolbar the action bar with an up
 * arrow. It wires the toolbar, the floating button and two buttons to listener objects that call
 * back into the static handlers here.
 */
package com.ralverel.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener4;
import app.listeners.VideoActivityClickListener;
import app.listeners.ViewClickDispatcher;
import app.ui.alert.Alerter;
import ui.TextUtil;

public class SpecialTextActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public ExtendedFloatingActionButton fab;

    public static void onActionClick(SpecialTextActivity activity, View view) {
        ClipboardManager cm = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the field text exactly as it stands, including when it is empty.
        cm.setPrimaryClip(ClipData.newPlainText(null, activity.textInputEditText.getText().toString()));
        // view.getContext() is cast to Activity, so the clicked view must live in an activity
        // window or a ClassCastException follows.
        Alerter alerter = TextUtil.openDialog((Activity) view.getContext(), R.string.str0146, R.string.str015e);
        alerter.setBackgroundColor(activity.getResources().getColor(R.color.success));
        alerter.show();
    }

    public static void onNavigationClick(SpecialTextActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onOptionClick(SpecialTextActivity activity, View view) {
    }

    public static void onViewClick(SpecialTextActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_special_text);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        fab = findViewById(R.id.fab);
        // setSupportActionBar must come before getSupportActionBar, which returns the bar backed
        // by this toolbar.
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new ActivityClickListener(this, 25));
        toolbar.setNavigationOnClickListener(new ToolClickListener4(this, 27));
        button1.setOnClickListener(new VideoActivityClickListener(this, 0));
        button2.setOnClickListener(new ViewClickDispatcher(this, 2));
    }
}
