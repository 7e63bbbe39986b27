package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageButton;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.color2.DisplayUnits;

@RunWith(RobolectricTestRunner.class)
public class ConversionActivityTest {
    @Test
    public void navigationClosesScreen() {
        Context context = RuntimeEnvironment.getApplication();
        ConversionActivity activity = Robolectric.buildActivity(ConversionActivity.class,
                new Intent(context, ConversionActivity.class)).setup().get();
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyBinaryGivesEmptyResult() {
        assertEquals("", DisplayUnits.binaryToDecimal(""));
        assertEquals("", DisplayUnits.binaryToHex(""));
    }
}
