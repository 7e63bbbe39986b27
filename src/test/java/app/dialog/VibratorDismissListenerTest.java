package app.dialog;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import app.listeners.ViewClickRouter;

@RunWith(RobolectricTestRunner.class)
public class VibratorDismissListenerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    private final ShadowVibrator shadow = shadowOf(vibrator);

    @Test
    public void startVibratesInALoopAndStopCancels() {
        View view = new View(context);
        new ViewClickRouter(vibrator, 5).onClick(view);
        assertTrue(shadow.isVibrating());
        assertArrayEquals(new long[]{100, 100, 100, 1000}, shadow.getPattern());
        assertEquals(0, shadow.getRepeat());
        new ViewClickListener(vibrator, 0).onClick(view);
        assertFalse(shadow.isVibrating());
    }

    @Test
    public void closingTheDialogStopsTheVibration() {
        Dialog dialog = new Dialog(context);
        dialog.setOnDismissListener(new VibratorDismissListener(vibrator));
        dialog.show();
        new ViewClickRouter(vibrator, 5).onClick(new View(context));
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(shadow.isVibrating());
    }
}
