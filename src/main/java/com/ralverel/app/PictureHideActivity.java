package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.ActivityClickListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener3;

public class PictureHideActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public MaterialButton button1;
    public MaterialButton button2;
    public ExtendedFloatingActionButton fab;

    public static void onActionClick(PictureHideActivity activity, View view) {
    }

    public static void onHideClick(PictureHideActivity activity, View view) {
    }

    public static void onPickImageClick(PictureHideActivity activity, View view) {
    }

    public static void onNavigationClick(PictureHideActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_hide);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new ActivityClickListener(this, 15));
        button1.setOnClickListener(new ToolClickListener(this, 21));
        button2.setOnClickListener(new ToolClickListener2(this, 18));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 20));
    }

    public class WorkerThread extends Thread {

        public final PictureHideActivity activity = PictureHideActivity.this;
    }
}
