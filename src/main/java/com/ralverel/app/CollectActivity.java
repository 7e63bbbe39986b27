/*
 * A screen with a back arrow and a floating button that wipes one SharedPreferences file. onCreate
 * binds the two views and attaches listeners built with this activity, and onClearClick does the
 * clearing.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;

import strings.StringDecoder;

public class CollectActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ExtendedFloatingActionButton fab;

    public static void onNavigationClick(CollectActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onClearClick(CollectActivity activity, View view) {
        // clear followed by apply removes every key in the named file and writes the change in the
        // background. The file name comes from StringDecoder, and MODE_PRIVATE keeps the file to
        // this app; nothing on screen changes afterwards.
        activity.getSharedPreferences(StringDecoder.decode(""), MODE_PRIVATE).edit().clear().apply();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collect);
        toolbar = findViewById(R.id.toolbar);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 4));
        fab.setOnClickListener(new ToolClickListener2(this, 3));
    }
}
