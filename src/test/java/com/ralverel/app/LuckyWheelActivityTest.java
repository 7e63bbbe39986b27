/*
 * Drives LuckyWheelActivity's wheel under Robolectric by advancing the main looper's clock instead
 * of waiting in real time. One test spins from the start button and checks that the button stays
 * locked until the wheel stops centred on a prize segment. The other edits the prize list through
 * a dialog, then spins to chosen prizes and checks that each spin lands on the one asked for.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LuckyWheelActivityTest {
    private LuckyWheelActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LuckyWheelActivity.class);
        LuckyWheelActivity activity = Robolectric.buildActivity(LuckyWheelActivity.class, intent).setup().get();
        // Runs the posted start-up work so that rotatePan is ready before a test clicks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void spinTurnsTheWheelAndStopsInTheMiddleOfAPrize() {
        LuckyWheelActivity activity = start();
        View startButton = activity.findViewById(R.id.start);
        startButton.performClick();
        assertFalse(startButton.isEnabled());
        // Ten seconds of looper time lets the spin animation run out, and the start button stays
        // disabled until it does.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(startButton.isEnabled());
        int sweep = activity.rotatePan.sweepAngle;
        // Stopping in the middle of a segment means the angle modulo one segment's sweep is half a
        // sweep: with a sweep of 60, the final angle must be 30, 90, 150 and so on.
        assertEquals(sweep / 2, activity.rotatePan.currentAngle % sweep);
    }

    @Test
    public void editedPrizesFillTheWheelAndAChosenPrizeIsHit() {
        LuckyWheelActivity activity = start();
        activity.button1.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextInputEditText input = dialog.findViewById(R.id.textInputEditText);
        TextInputLayout layout = dialog.findViewById(R.id.textInputLayout);
        View confirm = dialog.findViewById(R.id.button2);
        // Confirming with an empty field keeps the dialog open and sets str0238 as the error.
        confirm.performClick();
        assertEquals(activity.getString(R.string.str0238), layout.getError().toString());

        // ASCII commas, a full-width comma and runs of spaces all separate names, so this input
        // yields exactly five names with no empty entries.
        input.setText("Tea, Cake，Book  Pen Cup");
        confirm.performClick();
        assertFalse(dialog.isShowing());
        assertEquals(Arrays.asList("Tea", "Cake", "Book", "Pen", "Cup"), activity.rotatePan.getNames());
        // Each spin starts from where the last one stopped, so targets in mixed order check the
        // hit index from different starting angles.
        for (int prize : new int[]{3, 0, 4}) {
            activity.rotatePan.startRotate(prize);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            assertEquals(prize, activity.rotatePan.getWinningIndex());
        }
    }
}
