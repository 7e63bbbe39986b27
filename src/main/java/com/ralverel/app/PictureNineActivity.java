package com.ralverel.app;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.color2.ImageHolder;
import app.listeners.ActivityLaunchListener;

public class PictureNineActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public ImageHolder bitmapSlicer;
    public List<ImageView> ninePicImageViews;
    public List<ImageView> currentImageViewList;
    public List<Bitmap> lastDesBitmaps;
    public View progressView;
    public View resultView;

    public static void onViewClick(PictureNineActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picture_nine);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        setSupportActionBar(toolbar);
        button1.setOnClickListener(new ActivityLaunchListener(this, 21));
    }

    public static void onFileReady(PictureNineActivity activity, ArrayList list, File file) {
    }

    public static void onSliceError(PictureNineActivity activity, Throwable throwable) {
    }

    public static class SliceCallback implements ImageHolder.Listener {

        public PictureNineActivity this$0;
    }
}
