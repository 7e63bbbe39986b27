/*
 * Drives LevelActivity with a fake orientation sensor. start() registers the sensor with
 * ShadowSensorManager before setup(), and tilt() sends an event with values {0, pitch, roll} to
 * every registered listener. The tests check the angle label, the bubble's direction, its clamping
 * to the ring, and unregistering on pause.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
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
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.SensorEventBuilder;

@RunWith(RobolectricTestRunner.class)
public class LevelActivityTest {
    /**
     * One sensor object per test is both registered and set as the event source, so the events
     * target what the activity registered for.
     */
    private final Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);

    private ShadowSensorManager sensors() {
        return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
    }

    private ActivityController<LevelActivity> start() {
        // Added before setup() runs the activity's create and resume.
        sensors().addSensor(sensor);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LevelActivity.class);
        return Robolectric.buildActivity(LevelActivity.class, intent).setup();
    }

    private void tilt(float pitch, float roll) {
        // The timestamp is fixed at 1; the tests only read the values.
        sensors().sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setTimestamp(1).setValues(new float[]{0, pitch, roll}).build());
    }

    @Test
    public void tiltMovesTheBubbleAndShowsTheAngles() {
        LevelActivity activity = start().get();
        tilt(10, -20);
        // tilt(10, -20) means pitch 10 and roll -20, so the label lists roll first, as "-20° /
        // 10°". The bubble moves left of centre, smaller x, and below it, larger y.
        assertEquals("-20° / 10°", activity.textView.getText().toString());
        assertEquals(-20, activity.levelView.getRollAngle(), 0.01);
        assertTrue(activity.levelView.touchPoint.x < activity.levelView.centerPoint.x);
        assertTrue(activity.levelView.touchPoint.y > activity.levelView.centerPoint.y);
    }

    @Test
    public void bubbleStaysInsideTheRingAndSensorIsReleasedOnPause() {
        ActivityController<LevelActivity> controller = start();
        LevelActivity activity = controller.get();
        // At 90 and 90 the bubble would leave the ring. It is instead held at distance outerRadius
        // minus touchRadius from the centre, checked within 1 pixel.
        tilt(90, 90);
        float dx = activity.levelView.touchPoint.x - activity.levelView.centerPoint.x;
        float dy = activity.levelView.touchPoint.y - activity.levelView.centerPoint.y;
        float limit = activity.levelView.outerRadius - activity.levelView.touchRadius;
        assertEquals(limit, Math.sqrt(dx * dx + dy * dy), 1);
        controller.pause();
        // After pause the activity is no longer a sensor listener.
        assertFalse(sensors().hasListener(activity));
    }
}
