/*
 * Tests the font-size screen, which writes the system font scale. A checked size button plus
 * button1 stores that size's scale, button2 restores 1.0, and the action button opens the display
 * settings. fontScale reads Settings.System.FONT_SCALE back after each step.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class FontSizeActivityTest {
    private FontSizeActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(FontSizeActivity.class, new Intent(context, FontSizeActivity.class))
                .setup().get();
    }

    /**
     * The default of -1 makes a missing value fail the asserts instead of passing as a normal
     * scale.
     */
    private float fontScale(Context context) {
        return Settings.System.getFloat(context.getContentResolver(), Settings.System.FONT_SCALE, -1f);
    }

    @Test
    public void chosenSizeIsAppliedAndResetRestoresNormal() {
        FontSizeActivity activity = start();
        // size4 must give 1.3 and size1 0.85. The 0.001 tolerance allows for float rounding.
        activity.toggleGroup.check(R.id.size4);
        activity.button1.performClick();
        assertEquals(1.3f, fontScale(activity), 0.001f);
        activity.toggleGroup.check(R.id.size1);
        activity.button1.performClick();
        assertEquals(0.85f, fontScale(activity), 0.001f);
        // button2 resets to the normal scale 1.0 while size1 is still checked.
        activity.button2.performClick();
        assertEquals(1f, fontScale(activity), 0.001f);
    }

    @Test
    public void actionOpensDisplaySettings() {
        FontSizeActivity activity = start();
        activity.fab.performClick();
        // getNextStartedActivity returns the intent launched by the action button.
        assertEquals(Settings.ACTION_DISPLAY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
