/*
 * Shows a text passed in the launching intent and lets the user copy it. onCreate puts the extra
 * into textView and attaches the floating button and toolbar listeners. onActionClick puts the
 * current text on the clipboard as plain text with no label.
 */
package com.ralverel.app;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener2;
import strings.StringDecoder;

public class DebugActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextView textView;
    public ExtendedFloatingActionButton fab;

    /**
     * Copies whatever textView shows at the moment of the click, as a plain-text clip with a null
     * label.
     */
    public static void onActionClick(DebugActivity activity, View view) {
        ((ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText(null, activity.textView.getText()));
    }

    public static void onNavigationClick(DebugActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug);
        toolbar = findViewById(R.id.toolbar);
        textView = findViewById(R.id.textView);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new ActivityClickListener(this, 4));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 6));
        // A missing extra gives null, which leaves textView empty.
        textView.setText(getIntent().getStringExtra(StringDecoder.decode("")));
    }
}
