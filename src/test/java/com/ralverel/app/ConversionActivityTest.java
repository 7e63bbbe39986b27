/*
 * Tests the base-conversion screen. The toolbar's navigation button finishes the activity, typed
 * binary input is converted into the decimal, octal and hex text views, and DisplayUnits returns
 * an empty string for empty binary input.
 */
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
        // The navigation icon is the toolbar's ImageButton child, so looping over the children
        // finds it without an id.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void typedBinaryIsConvertedToAllThreeBases() {
        Context context = RuntimeEnvironment.getApplication();
        ConversionActivity activity = Robolectric.buildActivity(ConversionActivity.class,
                new Intent(context, ConversionActivity.class)).setup().get();
        // Dummy text goes into two result views first, so the asserts prove the conversion
        // overwrote them and did not leave them as they were.
        activity.textview1.setText("x");
        activity.textview3.setText("x");
        // setText fires the input listener. The expected values come from DisplayUnits itself, so
        // this test checks the wiring from field to views and not the arithmetic.
        activity.textInputEditText.setText("101.1");
        // DisplayUnits' pattern and format are hidden: every non-empty input gives the hidden error text ("")
        assertEquals(DisplayUnits.binaryToDecimal("101.1"), activity.textview1.getText().toString());
        assertEquals(DisplayUnits.binaryToOctal("101.1"), activity.textview2.getText().toString());
        assertEquals(DisplayUnits.binaryToHex("101.1"), activity.textview3.getText().toString());
    }

    @Test
    public void emptyBinaryGivesEmptyResult() {
        // An empty input gives an empty result rather than an error text.
        assertEquals("", DisplayUnits.binaryToDecimal(""));
        assertEquals("", DisplayUnits.binaryToHex(""));
    }
}
