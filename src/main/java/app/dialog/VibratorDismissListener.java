/*
 * Stops the vibrator when a dialog is dismissed, however the dialog was closed.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Vibrator;

public final class VibratorDismissListener implements DialogInterface.OnDismissListener {
    public final Vibrator vibrator;

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialog) {
        // Dismissal covers button presses, Back and touches outside the dialog, so vibration never
        // outlasts the dialog.
        this.vibrator.cancel();
    }

    public VibratorDismissListener(Vibrator vibrator) {
        this.vibrator = vibrator;
    }
}
