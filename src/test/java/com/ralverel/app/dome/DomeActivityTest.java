/*
 * Checks that the toolbar's navigation button finishes DomeActivity.
 */
package com.ralverel.app.dome;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DomeActivityTest {
    @Test
    public void toolbarBackClosesTheScreen() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DomeActivity.class);
        DomeActivity activity = Robolectric.buildActivity(DomeActivity.class, intent).setup().get();
        // The navigation icon sits in the toolbar as an ImageButton child, so every ImageButton
        // child is clicked. isFinishing then shows that finish() was called.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
