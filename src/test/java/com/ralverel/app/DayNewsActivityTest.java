/*
 * Opens the daily news screen, checks that its text view is still empty, and presses the toolbar's
 * back arrow to confirm that the activity finishes.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

// The news address is a hidden string (""), so the fetch stops in HttpRequest and nothing is shown.
@RunWith(RobolectricTestRunner.class)
public class DayNewsActivityTest {
    @Test
    public void opensWithoutNewsAndTheToolbarArrowGoesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DayNewsActivity.class);
        DayNewsActivity activity = Robolectric.buildActivity(DayNewsActivity.class, intent).setup().get();
        assertEquals("", activity.textView.getText().toString());
        // The arrow is found as the toolbar's ImageButton child because it has no id of its own.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
