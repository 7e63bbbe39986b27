package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener;

public class LuckyWheelActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;

    public static void onActionClick(LuckyWheelActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onViewClick(LuckyWheelActivity activity, View view) {
    }

    public static void onSpinClick(LuckyWheelActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lucky_wheel);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MenuClickListener2(this, 10));
        button1.setOnClickListener(new ActivityLaunchListener(this, 12));
        button2.setOnClickListener(new ToolClickListener(this, 15));
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public static void onConfirmClick(LuckyWheelActivity activity, TextInputEditText textInputEditText, TextInputLayout textInputLayout, AlertDialog dialog, View view) {
    }

    public static void onRotateEnd(int position) {
    }
}
