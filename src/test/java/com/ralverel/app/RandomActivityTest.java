/*
 * Tests RandomActivity: generating a set count of numbers between a typed minimum and maximum,
 * copying them, and refusing an empty minimum or a minimum above the maximum. Refused input leaves
 * the list with zero items. A copy ends with a DialogViews banner as the top child of the window's
 * decor view.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.alert.DialogViews;

@RunWith(RobolectricTestRunner.class)
public class RandomActivityTest {
    private RandomActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(RandomActivity.class, new Intent(context, RandomActivity.class)).setup().get();
    }

    @Test
    public void generatesNumbersInRangeAndCopiesThem() {
        RandomActivity activity = start();
        activity.textInputEditText1.setText("5");
        activity.textInputEditText2.setText("7");
        // seekbar1's progress sets how many numbers are made: 3 here, which the adapter count must
        // match.
        activity.seekbar1.setProgress(3);
        activity.button1.performClick();
        assertEquals(3, activity.rv.getAdapter().getItemCount());
        // button2 copies the list to the clipboard, one number per line, and the idle runs the
        // work the click posted.
        activity.button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each line must parse as an int in the inclusive range 5 to 7, so both ends may appear.
        for (String n : cm.getPrimaryClip().getItemAt(0).getText().toString().split("\n")) {
            int v = Integer.parseInt(n);
            assertTrue(v >= 5 && v <= 7);
        }
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The banner is added on top of the screen's content, so it is the decor view's last
        // child.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof DialogViews);
    }

    @Test
    public void emptyMinimumShowsError() {
        RandomActivity activity = start();
        activity.textInputEditText2.setText("7");
        activity.button1.performClick();
        // Only the maximum is typed, so the missing minimum gives an error on its own layout.
        assertNotNull(activity.textInputLayout1.getError());
        assertEquals(0, activity.rv.getAdapter().getItemCount());
    }

    @Test
    public void minimumAboveMaximumIsRefused() {
        RandomActivity activity = start();
        activity.textInputEditText1.setText("9");
        activity.textInputEditText2.setText("2");
        activity.button1.performClick();
        // 9 above 2 is reported on the maximum's layout, textInputLayout2, not the minimum's.
        assertNotNull(activity.textInputLayout2.getError());
        assertEquals(0, activity.rv.getAdapter().getItemCount());
    }
}
