/*
 * Shows a fixed layout whose toolbar acts as the action bar with an up arrow. onCreate binds the
 * views with ButterKnife, installs the toolbar, and hands navigation clicks to a listener object.
 * onViewClick just performs a back press.
 */
package com.ralverel.app;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;

import app.listeners.ActivityLaunchListener;
import butterknife.ButterKnife;

public class RelativeActivity extends AppCompatActivity {

    public ViewGroup root;
    public Toolbar toolbar;

    public static void onViewClick(RelativeActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_relative);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityLaunchListener(this, 25));
    }
}
