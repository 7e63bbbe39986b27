package com.ralverel.app;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import app.listeners.ToolClickListener;
import app.listeners.ToolClickListener2;
import app.listeners.ToolClickListener4;

public class LanzouActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputLayout textInputLayout;
    public TextInputEditText textInputEditText;
    public MaterialButton button1;
    public MaterialButton button2;

    public static void onNavigationClick(LanzouActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onParseClick(LanzouActivity activity, View view) {
    }

    public static void onDownloadClick(LanzouActivity activity, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lanzou);
        toolbar = findViewById(R.id.toolbar);
        textInputLayout = findViewById(R.id.textInputLayout);
        textInputEditText = findViewById(R.id.textInputEditText);
        button1 = findViewById(R.id.button1);
        button2 = findViewById(R.id.button2);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener(this, 12));
        button1.setOnClickListener(new ToolClickListener2(this, 12));
        button2.setOnClickListener(new ToolClickListener4(this, 10));
    }
}
