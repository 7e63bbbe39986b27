package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;

import app.listeners.ToolClickListener;

public class AvatarActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public static void onNavigationClick(AvatarActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_avatar);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 1));
    }
}
