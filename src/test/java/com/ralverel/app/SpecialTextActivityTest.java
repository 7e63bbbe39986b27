/*
 * Checks SpecialTextActivity's fab: the typed text is put on the clipboard, and a DialogViews
 * banner is added as the top child of the window's decor view.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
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
public class SpecialTextActivityTest {
    private SpecialTextActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(SpecialTextActivity.class, new Intent(context, SpecialTextActivity.class))
                .setup().get();
    }

    @Test
    public void typedTextIsCopiedWithBanner() {
        SpecialTextActivity activity = start();
        activity.textInputEditText.setText("ab");
        activity.fab.performClick();
        // The idle runs work the click posted to the main looper, so the banner is attached before
        // the decor view is searched.
        shadowOf(Looper.getMainLooper()).idle();
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip must hold the typed text ab unchanged.
        assertEquals("ab", cm.getPrimaryClip().getItemAt(0).getText().toString());
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        // The banner is the last child because it is added after the screen's own content.
        assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof DialogViews);
    }
}
