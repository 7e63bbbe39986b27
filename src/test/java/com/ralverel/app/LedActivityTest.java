/*
 * Tests LedActivity's colour picker and LED dialog. A colour set in the picker's CodecKind view
 * and confirmed becomes the MarqueeView's text colour on a black background. Dismissing the LED
 * dialog stops the marquee. Empty text sets an error and opens no dialog. findPicker() searches
 * the picker's view tree for the CodecKind.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.ralverel.app.widget.MarqueeView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.color.CodecKind;

@RunWith(RobolectricTestRunner.class)
public class LedActivityTest {
    private LedActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LedActivity.class);
        return Robolectric.buildActivity(LedActivity.class, intent).setup().get();
    }

    @Test
    public void chosenColourIsUsedForTheScrollingText() {
        LedActivity activity = start();
        activity.button2.performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Green is set directly on the picker view found in the dialog's tree, without simulated
        // touches.
        findPicker((ViewGroup) picker.getWindow().getDecorView()).setColor(Color.GREEN, false);
        picker.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets work posted by the positive button apply the colour before the text is
        // typed.
        shadowOf(Looper.getMainLooper()).idle();

        activity.textInputEditText.setText("HELLO");
        activity.fab.performClick();
        Dialog led = ShadowDialog.getLatestDialog();
        // The marquee is the first child of the LED dialog's content frame.
        MarqueeView marquee = (MarqueeView) ((ViewGroup) led.findViewById(android.R.id.content)).getChildAt(0);
        // startsWith is used because the test only requires fullText to begin with the typed text.
        assertTrue(marquee.fullText.startsWith("HELLO"));
        assertEquals(Color.GREEN, marquee.textColor);
        assertEquals(Color.BLACK, ((ColorDrawable) marquee.getBackground()).getColor());
        led.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        // After dismissal and an idle, the marquee's running flag is false.
        assertFalse(marquee.running);
    }

    @Test
    public void emptyTextShowsAnErrorAndNoLed() {
        LedActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str021f), activity.textInputLayout.getError().toString());
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    /**
     * Depth-first search that returns the first CodecKind in child order, or null when the tree
     * has none.
     */
    private static CodecKind findPicker(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof CodecKind) return (CodecKind) group.getChildAt(i);
            if (group.getChildAt(i) instanceof ViewGroup) {
                CodecKind found = findPicker((ViewGroup) group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
