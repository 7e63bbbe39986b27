/*
 * Feeds a fake magnetometer reading to MetalDetectionActivity and checks the field strength it
 * shows. It then checks that pausing unregisters the activity as a sensor listener.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class MetalDetectionActivityTest {
    @Test
    public void fieldStrengthIsShownAndSensorReleasedOnPause() {
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
        // The sensor is added before setup so that it exists when the activity looks it up during
        // start-up.
        sensors.addSensor(sensor);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MetalDetectionActivity.class);
        ActivityController<MetalDetectionActivity> controller = Robolectric.buildActivity(MetalDetectionActivity.class, intent).setup();
        MetalDetectionActivity activity = controller.get();

        // The components 30, 40 and 120 give a magnitude of sqrt(900 + 1600 + 14400) = sqrt(16900)
        // = 130, which the metal_field format must show.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setTimestamp(1).setValues(new float[]{30, 40, 120}).build());
        assertEquals(activity.getString(com.edou.toolschenzhi.R.string.metal_field, 130.0), activity.textView.getText().toString());

        // Pausing must release the sensor, and hasListener looks up the activity itself, since the
        // activity is the registered listener.
        controller.pause();
        assertFalse(sensors.hasListener(activity));
    }
}
