/*
 * Shows the activity_dome layout under a toolbar whose up arrow returns to the previous screen.
 * The toolbar becomes the action bar before the up arrow is enabled, and handleClick, given this
 * activity, performs the back navigation.
 */
package com.ralverel.app.dome;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;

import app.dialog.ViewClickListener;

public class DomeActivity extends AppCompatActivity {

    public Toolbar toolbar;

    public static void handleClick(DomeActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dome);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ViewClickListener(this, 1));
    }
}
