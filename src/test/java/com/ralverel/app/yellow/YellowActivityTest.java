/*
 * Checks the password gate in front of YellowActivity and the list behind it. VerifyClickListener
 * is driven directly on a MainActivity, first with no text and then with a guess. The dialog must
 * stay open and YellowActivity must never be started. The second test opens YellowActivity
 * straight away and expects its list to have no adapter.
 */
package com.ralverel.app.yellow;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dialog.VerifyClickListener;
import com.ralverel.app.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class YellowActivityTest {
    @Test
    public void passwordGateRefusesAGuess() {
        // MainActivity serves only as a host context for the dialog and as the place where started
        // activities are caught.
        MainActivity context = Robolectric.buildActivity(MainActivity.class).setup().get();
        AlertDialog dialog = new MaterialAlertDialogBuilder(context).create();
        dialog.show();
        TextInputLayout layout = new TextInputLayout(context);
        TextInputEditText input = new TextInputEditText(context);
        HashMap<String, Object> data = new HashMap<>();
        data.put("", "a1b2c3");
        VerifyClickListener verify = new VerifyClickListener(input, layout, data, dialog, context);
        // No text has been entered yet, so the click must enable the layout's error.
        verify.onClick(input);
        assertTrue(layout.isErrorEnabled());
        input.setText("guess");
        // the RC4 key is hidden (""): the check throws before any comparison, so no guess gets through
        assertThrows(NullPointerException.class, () -> verify.onClick(input));
        // The dialog stays open because the listener never reached a success path.
        assertTrue(dialog.isShowing());
        Intent started = shadowOf(context).getNextStartedActivity();
        // The test accepts either no start at all or a start of some other screen, but never
        // YellowActivity.
        assertTrue(started == null || !YellowActivity.class.getName().equals(started.getComponent().getClassName()));
    }

    @Test
    public void listBehindTheGateStopsAtItsHiddenAddress() {
        YellowActivity activity = Robolectric.buildActivity(YellowActivity.class).setup().get();
        // Idling the looper lets any queued load run, and the list must still have no adapter
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.rv2.getAdapter());
    }
}
