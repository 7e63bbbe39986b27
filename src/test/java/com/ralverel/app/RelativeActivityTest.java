/*
 * Checks that RelativeActivity's toolbar is attached to its root view and that the toolbar's
 * navigation button closes the screen.
 */
package com.ralverel.app;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RelativeActivityTest {
    @Test
    public void boundToolbarNavigationClosesScreen() {
        Context context = RuntimeEnvironment.getApplication();
        RelativeActivity activity = Robolectric.buildActivity(RelativeActivity.class,
                new Intent(context, RelativeActivity.class)).setup().get();
        assertTrue(activity.root.indexOfChild(activity.toolbar) >= 0);
        // The navigation icon has no id to look it up by, so every ImageButton child of the
        // toolbar is clicked. Any one of them finishing the activity is enough for the test to
        // pass.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }
}
