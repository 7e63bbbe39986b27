/*
 * Converts a typed binary string to decimal, octal and hex while the user types. onCreate binds
 * the toolbar and fields, then adds a TextWatcher. After every edit, the watcher runs all three
 * DisplayUnits conversions on the whole text and writes each result to its own TextView.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;

import app.color2.DisplayUnits;

import app.listeners.ToolClickListener3;

public class ConversionActivity extends AppCompatActivity {

    public Toolbar toolbar;
    public TextInputEditText textInputEditText;
    public TextView textview1;
    public TextView textview2;
    public TextView textview3;

    public static void onNavigationClick(ConversionActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversion);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener3(this, 4));
        // The three TextViews must be found before the watcher is added, since its first call
        // writes to all of them.
        textInputEditText = findViewById(R.id.textInputEditText);
        textview1 = findViewById(R.id.textview1);
        textview2 = findViewById(R.id.textview2);
        textview3 = findViewById(R.id.textview3);
        textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            // Only afterTextChanged acts, and it passes the full current text, not the changed
            // range, so each keystroke converts everything again; empty or non-binary input goes
            // to DisplayUnits as it stands.
            @Override
            public void afterTextChanged(Editable s) {
                textview1.setText(DisplayUnits.binaryToDecimal(s.toString()));
                textview2.setText(DisplayUnits.binaryToOctal(s.toString()));
                textview3.setText(DisplayUnits.binaryToHex(s.toString()));
            }
        });
    }
}
