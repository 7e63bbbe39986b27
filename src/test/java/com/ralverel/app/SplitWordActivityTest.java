/*
 * Tests SplitWordActivity's refusal of empty input and the runnable that shows a result.
 * ResultRunnable is run directly on the test thread with a ready-made result. This lets the
 * screen's text be checked without doing the work that would produce it.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import runnables.ResultRunnable;

@RunWith(RobolectricTestRunner.class)
public class SplitWordActivityTest {
    private SplitWordActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(SplitWordActivity.class, new Intent(context, SplitWordActivity.class)).setup().get();
    }

    @Test
    public void emptyInputShowsErrorUntilTyping() {
        SplitWordActivity activity = start();
        activity.fab.performClick();
        // An empty field turns error display on with str022d and keeps the result card GONE.
        assertTrue(activity.textInputLayout.isErrorEnabled());
        assertEquals(activity.getString(com.edou.toolschenzhi.R.string.str022d), activity.textInputLayout.getError().toString());
        assertEquals(View.GONE, activity.card.getVisibility());
        // Typing one character turns error display off entirely, not just the error text.
        activity.textInputEditText.setText("我");
        assertFalse(activity.textInputLayout.isErrorEnabled());
    }

    @Test
    public void resultIsShownOnTheScreen() {
        SplitWordActivity activity = start();
        // The runnable is given the activity, the result text and 7. The test only checks that the
        // text reaches textView as it is, trailing space included.
        new ResultRunnable(activity, new StringBuilder("wo ai "), 7).run();
        assertEquals("wo ai ", activity.textView.getText().toString());
    }
}
