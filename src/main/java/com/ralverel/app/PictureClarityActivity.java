package com.ralverel.app;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener4;

public class PictureClarityActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public MaterialButton button1;
    public ExtendedFloatingActionButton fab;

    public static void onViewClick(PictureClarityActivity activity, View view) {
    }

    public static void onActionClick(PictureClarityActivity activity, View view) {
    }

    public static void onNavigationClick(PictureClarityActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_clarity);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 18));
        fab.setOnClickListener(new MenuClickListener2(this, 15));
        toolbar.setNavigationOnClickListener(new ToolClickListener4(this, 16));
    }

    public static void onImageScanned(PictureClarityActivity activity, String savedPath, String path, Uri uri) {
    }

    public static void applyResult(PictureClarityActivity activity) {
    }
}
