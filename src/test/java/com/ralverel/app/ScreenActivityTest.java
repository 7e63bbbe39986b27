/*
 * Checks ScreenActivity's colour steps: each tap on linear1 sets its background to the next colour
 * in a fixed sequence. The tap after the last colour finishes the activity.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.edou.toolschenzhi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScreenActivityTest {
    @Test
    public void tapsStepThroughTheTestColoursThenClose() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScreenActivity.class);
        ScreenActivity activity = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        View screen = activity.findViewById(R.id.linear1);
        // The colours in the order the taps must produce them; white is the last one before the
        // closing tap.
        int[] colours = {0xFF00FF01, 0xFF0000FE, Color.WHITE};
        for (int colour : colours) {
            screen.performClick();
            // The background must be a plain ColorDrawable, or the cast fails.
            assertEquals(colour, ((ColorDrawable) screen.getBackground()).getColor());
            assertFalse(activity.isFinishing());
        }
        // The fourth tap, with no colour left, closes the screen.
        screen.performClick();
        assertTrue(activity.isFinishing());
    }
}
