package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;

import app.listeners.ActivityLaunchListener;
import app.listeners.MenuClickListener2;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener4;

public class DateCalculatorActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;

    public static void onActionClick(DateCalculatorActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onViewClick(DateCalculatorActivity activity, View view) {
    }

    public static void onStartDateClick(DateCalculatorActivity activity, View view) {
    }

    public static void onEndDateClick(DateCalculatorActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_date_calculator);
        toolbar = findViewById(R.id.toolbar);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new MenuClickListener2(this, 2));
        button1.setOnClickListener(new ActivityLaunchListener(this, 4));
        button2.setOnClickListener(new ToolClickListener(this, 5));
        button3.setOnClickListener(new ToolClickListener4(this, 3));
    }
}
