/*
 * Drives Base64Activity through its text field and two buttons. On "abc", button2 shows the result
 * card. With nothing typed, button1 sets an error on the input layout, and typing afterwards
 * clears it. Text that button1 cannot decode leaves an error and hides the card. Each test builds
 * a fresh activity through start(), so no view state carries from one test to the next.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class Base64ActivityTest {
    /**
     * setup() runs create, start and resume, so the views and their listeners are attached before
     * a test touches any of them.
     */
    private Base64Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Base64Activity.class);
        return Robolectric.buildActivity(Base64Activity.class, intent).setup().get();
    }

    @Test
    public void encodeButtonShowsResultCard() {
        Base64Activity activity = start();
        activity.textInputEditText.setText("abc");
        activity.button2.performClick();
        assertEquals(View.VISIBLE, activity.card.getVisibility());
    }

    @Test
    public void emptyInputShowsErrorAndTypingClearsIt() {
        Base64Activity activity = start();
        // With the field empty, button1 must set the layout error without showing the card; the
        // card check right after proves no result was produced.
        activity.button1.performClick();
        assertEquals(activity.getString(R.string.str022d), activity.textInputLayout.getError().toString());
        assertTrue(activity.card.getVisibility() != View.VISIBLE);
        // Setting the text fires the field's watcher, which clears the error without any button
        // press.
        activity.textInputEditText.setText("YWJj");
        assertNull(activity.textInputLayout.getError());
    }

    @Test
    public void invalidBase64ShowsAnErrorAndNoResult() {
        Base64Activity activity = start();
        activity.textInputEditText.setText("abc");
        // Encoding first makes the card visible (as the first test shows), so the later check
        // proves that the failed decode of "abcde" hid the card again.
        activity.button2.performClick();
        activity.textInputEditText.setText("abcde");
        activity.button1.performClick();
        assertNotNull(activity.textInputLayout.getError());
        assertTrue(activity.card.getVisibility() != View.VISIBLE);
    }
}
