package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener3;

public class DeWatermarkActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialCardView copy;
    public ExtendedFloatingActionButton fab;

    public static void onActionClick(DeWatermarkActivity activity, View view) {
    }

    public static void onViewClick(DeWatermarkActivity activity, View view) {
    }

    public static void onParseClick(DeWatermarkActivity activity, View view) {
    }

    public static void onCopyClick(DeWatermarkActivity activity, View view) {
    }

    public static void onNavigationClick(DeWatermarkActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_de_watermark);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        copy = findViewById(R.id.copy);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fab.setOnClickListener(new MenuClickListener2(this, 4));
        button1.setOnClickListener(new ActivityLaunchListener(this, 6));
        button2.setOnClickListener(new ToolClickListener(this, 7));
        copy.setOnClickListener(new ToolClickListener2(this, 5));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 5));
    }

    public class ImageSaveTarget {

        public final DeWatermarkActivity host = DeWatermarkActivity.this;
    }
}
