/*
 * Starts the clock screen and waits for its ticker to show the time of day as two-digit hours,
 * minutes and seconds, then runs the rest of the lifecycle.
 */
package com.ralverel.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ClockActivityTest {
    @Test
    public void tickerShowsTheTimeOfDay() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ClockActivity.class);
        ActivityController<ClockActivity> controller = Robolectric.buildActivity(ClockActivity.class, intent).setup();
        ClockActivity activity = controller.get();
        // The ticker text arrives after setup. The loop sleeps in 100 ms steps and drains the main
        // looper, giving up after 50 rounds, about five seconds; an empty ticker then fails the
        // assert below with its text as the message.
        for (int i = 0; i < 50 && activity.tickerView.getText().isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(activity.tickerView.getText(), activity.tickerView.getText().matches("\\d\\d:\\d\\d:\\d\\d"));
        // Pausing, stopping and destroying runs the activity's own teardown code before the test
        // ends.
        controller.pause().stop().destroy();
    }
}
