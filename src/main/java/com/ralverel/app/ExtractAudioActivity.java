package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;

public class ExtractAudioActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;

    public static void onExtractClick(ExtractAudioActivity activity, View view) {
    }

    public static void onNavigationClick(ExtractAudioActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickVideoClick(ExtractAudioActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extract_audio);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ToolClickListener(this, 9));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 8));
        button2.setOnClickListener(new ToolClickListener4(this, 5));
    }
}
