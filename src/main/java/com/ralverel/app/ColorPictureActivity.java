package com.ralverel.app;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import app.listeners.ActivityLaunchListener;
import app.listeners.ToolClickListener4;

public class ColorPictureActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public MaterialButton button1;

    public static void onViewClick(ColorPictureActivity activity, View view) {
    }

    public static void onNavigationClick(ColorPictureActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_color_picture);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 3));
        toolbar.setNavigationOnClickListener(new ToolClickListener4(this, 2));
    }

    public static void onImageScanned(ColorPictureActivity activity, String savedPath, String path, Uri uri) {
    }

    public static void onColorDialogClick(DialogInterface dialog, int which) {
    }

    public static void onColorPicked(int color) {
    }
}
