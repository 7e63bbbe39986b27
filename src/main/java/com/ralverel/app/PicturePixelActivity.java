package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;

public class PicturePixelActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public ImageView img;
    public MaterialButton button1;
    public MaterialButton button2;

    public static void onPixelateClick(PicturePixelActivity activity, View view) {
    }

    public static void onNavigationClick(PicturePixelActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickImageClick(PicturePixelActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_pixel);
        toolbar = findViewById(R.id.toolbar);
        img = findViewById(R.id.img);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ToolClickListener(this, 22));
        toolbar.setNavigationOnClickListener(new ToolClickListener2(this, 20));
        button2.setOnClickListener(new ToolClickListener4(this, 18));
    }
}
