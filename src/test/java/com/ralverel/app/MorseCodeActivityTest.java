/*
 * Tests MorseCodeActivity: encoding and decoding through its two buttons, copying the shown result
 * to the clipboard by tapping its card, the error for empty input, and MorseTable's handling of
 * signs it does not know.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.alert.DialogViews;

@RunWith(RobolectricTestRunner.class)
public class MorseCodeActivityTest {
    private MorseCodeActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MorseCodeActivity.class, new Intent(context, MorseCodeActivity.class)).setup().get();
    }

    @Test
    public void encodesDecodesAndCopies() {
        MorseCodeActivity activity = start();
        activity.textInputEditText.setText("sos 1");
        activity.button1.performClick();
        // Letters are separated by one space and words by a slash, so s, o, s become '... --- ...'
        // and the digit 1 becomes '.----'.
        assertEquals("... --- ... / .----", activity.textView.getText().toString());
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        activity.textInputEditText.setText("... --- ... / .----");
        activity.button2.performClick();
        // Decoding yields upper case, so 'sos 1' comes back as 'SOS 1'.
        assertEquals("SOS 1", activity.textView.getText().toString());
        activity.card.performClick();
        // Idling lets posted UI work run before the clipboard and the decor view are read.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SOS 1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The confirmation is added as the newest child of the decor view, so it is the last one.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof DialogViews);
    }

    @Test
    public void emptyInputShowsError() {
        MorseCodeActivity activity = start();
        activity.button1.performClick();
        assertTrue(activity.textInputLayout.isErrorEnabled());
        assertEquals(activity.getString(com.edou.toolschenzhi.R.string.str022d), activity.textInputLayout.getError().toString());
        // The result view stays empty when validation fails.
        assertFalse(activity.textView.getText().length() > 0);
    }

    @Test
    public void unknownSignsAreSkipped() {
        // Unknown input is dropped instead of failing. '#' has no code, so 'a#' encodes to just
        // '.-'. Seven dots match no letter, so only the 'E' from the single dot is kept.
        assertEquals(".-", MorseCodeActivity.MorseTable.encode("a#"));
        assertEquals("E", MorseCodeActivity.MorseTable.decode(". ......."));
    }
}
