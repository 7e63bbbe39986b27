package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener3;

public class KSongActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public ExtendedFloatingActionButton fab;

    public static void onViewClick(KSongActivity activity, View view) {
    }

    public static void onActionClick(KSongActivity activity, View view) {
    }

    public static void onNavigationClick(KSongActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ksong);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        button1.setOnClickListener(new ActivityLaunchListener(this, 10));
        fab.setOnClickListener(new MenuClickListener2(this, 9));
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 12));
    }
}
