/*
 * Shows the magnetic field strength the device measures. The magnetometer listener is registered
 * in onResume and removed in onPause. Each reading is reduced to the length of its three-axis
 * vector and formatted into textView.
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

import app.listeners.ActivityClickListener;

public class MetalDetectionActivity extends AppCompatActivity implements SensorEventListener {

    public Toolbar toolbar;
    public TextView textView;
    private SensorManager sensorManager;

    public static void onActionClick(MetalDetectionActivity activity, View view) {
        activity.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metal_detection);
        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ActivityClickListener(this, 12));
        textView = findViewById(R.id.textView);
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // SENSOR_DELAY_UI keeps updates at a rate suited to refreshing text.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removing the listener here stops readings while the activity is not in front.
        sensorManager.unregisterListener(this);
    }

    // The strength of the field in microtesla; metal close by raises it
    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        // The value is the Euclidean length of the vector, so (30, 40, 0) gives 50. Math.sqrt
        // yields a double, which is passed as the format argument of metal_field.
        textView.setText(getString(R.string.metal_field, Math.sqrt(x * x + y * y + z * z)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
