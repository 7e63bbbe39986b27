/*
 * Tests SmallDigitActivity: button1 with text shows the result card, while button2 with empty
 * input is refused with str022d and the card stays hidden until typing clears the error. Both
 * buttons read the same input field.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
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
public class SmallDigitActivityTest {
    private SmallDigitActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SmallDigitActivity.class);
        return Robolectric.buildActivity(SmallDigitActivity.class, intent).setup().get();
    }

    @Test
    public void superscriptButtonShowsResultCard() {
        SmallDigitActivity activity = start();
        // x2 is just any non-empty input; only the card's visibility is checked, not the converted
        // text.
        activity.textInputEditText.setText("x2");
        activity.button1.performClick();
        assertEquals(View.VISIBLE, activity.card.getVisibility());
    }

    @Test
    public void emptyInputShowsErrorAndTypingClearsIt() {
        SmallDigitActivity activity = start();
        activity.button2.performClick();
        assertEquals(activity.getString(R.string.str022d), activity.textInputLayout.getError().toString());
        // Refused input leaves the card at its starting visibility, whichever non-VISIBLE value
        // that is.
        assertTrue(activity.card.getVisibility() != View.VISIBLE);
        activity.textInputEditText.setText("2");
        assertNull(activity.textInputLayout.getError());
    }
}
