package com.ralverel.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;

public class PictureSketchActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public ExtendedFloatingActionButton fab;

    public static void onActionClick(PictureSketchActivity activity, View view) {
    }

    public static void onNavigationClick(PictureSketchActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_sketch);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new MenuClickListener2(this, 19));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 22));
    }

    public static void onImageScanned(PictureSketchActivity activity, String savedPath, String path, Uri uri) {
    }

    public static void runPosted(PictureSketchActivity activity) {
    }
}
