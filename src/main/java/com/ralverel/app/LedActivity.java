package com.ralverel.app;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ActivityClickListener;
import app.listeners.ActivityLaunchListener;
import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;

public class LedActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;
    public MaterialButton button3;
    public ExtendedFloatingActionButton fab;

    public static void onActionClick(LedActivity activity, View view) {
    }

    public static void onViewClick(LedActivity activity, View view) {
    }

    public static void onTextColorClick(LedActivity activity, View view) {
    }

    public static void onBackgroundColorClick(LedActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_led);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        button3 = findViewById(R.id.button3);
        fab = findViewById(R.id.fab);
        setSupportActionBar(toolbar);
        fab.setOnClickListener(new ActivityClickListener(this, 9));
        button1.setOnClickListener(new ActivityLaunchListener(this, 11));
        button2.setOnClickListener(new ToolClickListener(this, 13));
        button3.setOnClickListener(new ToolClickListener2(this, 13));
    }

    public static void onColorDialogClick(DialogInterface dialog, int which) {
    }

    public static void onDialogButtonClick(DialogInterface dialog, int which) {
    }

    public static void onColorPicked(int color) {
    }
}
