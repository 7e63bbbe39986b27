/*
 * Checks Utf8Activity's two conversions. button1 percent-encodes the input as form data and
 * button2 decodes it, and either result fills the text view and shows the card. A click on the
 * card copies the result. Empty or malformed input must leave the card hidden.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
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
public class Utf8ActivityTest {
    private Utf8Activity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(Utf8Activity.class, new Intent(context, Utf8Activity.class)).setup().get();
    }

    @Test
    public void encodesDecodesAndCopies() {
        Utf8Activity activity = start();
        // Trace: the space becomes +, & becomes %26, and 中 becomes its three UTF-8 bytes E4 B8 AD,
        // which gives a+b%26%E4%B8%AD.
        activity.textInputEditText.setText("a b&中");
        activity.button1.performClick();
        assertEquals("a+b%26%E4%B8%AD", activity.textView.getText().toString());
        assertEquals(View.VISIBLE, activity.card.getVisibility());
        // Decoding reverses each rule: %3D gives =, + gives a space, and the three escaped bytes
        // give 中 back.
        activity.textInputEditText.setText("x%3Dy+%E4%B8%AD");
        activity.button2.performClick();
        assertEquals("x=y 中", activity.textView.getText().toString());
        // The card copies whatever the text view holds at that moment, here the decoded text from
        // button2.
        activity.card.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("x=y 中", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof DialogViews);
    }

    @Test
    public void emptyInputShowsError() {
        Utf8Activity activity = start();
        activity.button2.performClick();
        // The error must be enabled and must equal the resource string, and the card stays GONE so
        // no stale result can be copied.
        assertTrue(activity.textInputLayout.isErrorEnabled());
        assertEquals(activity.getString(com.edou.toolschenzhi.R.string.str022d), activity.textInputLayout.getError().toString());
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    @Test
    public void badEscapeIsRefused() {
        Utf8Activity activity = start();
        // %zz is not a valid two-hex-digit escape. The text view stays empty and the card stays
        // hidden, so no partial result is shown.
        activity.textInputEditText.setText("%zz");
        activity.button2.performClick();
        assertEquals("", activity.textView.getText().toString());
        assertEquals(View.GONE, activity.card.getVisibility());
    }
}
