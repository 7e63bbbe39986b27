/*
 * Drives a bubble level from the orientation sensor. The listener is registered in onResume and
 * removed in onPause, so readings arrive only while the activity is in front. Each reading passes
 * roll and pitch to levelView and prints them as whole degrees in textView.
 */
package com.ralverel.app;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.edou.toolschenzhi.R;
import com.ralverel.app.widget.LevelView;

import app.listeners.ToolClickListener4;
import butterknife.ButterKnife;

public class LevelActivity extends AppCompatActivity implements SensorEventListener {

    public Toolbar toolbar;
    public LevelView levelView;
    public TextView textView;
    private SensorManager sensorManager;

    public static void onNavigationClick(LevelActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_level);
        // This method never looks up toolbar, so setSupportActionBar below depends on
        // ButterKnife.bind having assigned it.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ToolClickListener4(this, 11));
        levelView = findViewById(R.id.levelView);
        textView = findViewById(R.id.textView);
        // The manager is fetched once here, and both lifecycle methods below use it.
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI asks for a rate suited to redrawing the screen rather than the fastest
        // one.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here stops callbacks that would otherwise keep updating the views while
        // the activity is paused.
        sensorManager.unregisterListener(this);
    }

    // values: azimuth, pitch and roll in degrees
    @Override
    public void onSensorChanged(SensorEvent event) {
        // Roll comes first, then pitch. The (int) casts in the text drop the fraction toward zero,
        // so -3.7 shows as -3.
        levelView.setAngle(event.values[2], event.values[1]);
        textView.setText(getString(R.string.level_angles, (int) event.values[2], (int) event.values[1]));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
