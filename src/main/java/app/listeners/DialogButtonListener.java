/*
 * Click listener for dialog buttons. Modes 0 and 1 hand the dialog and the clicked view to static
 * handlers on MainActivity or QqVoiceActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.MainActivity;
import com.ralverel.app.QqVoiceActivity;

public final class DialogButtonListener implements View.OnClickListener {

    public final AlertDialog dialog;
    // Selects which handler this shared listener serves.
    public final int mode;

    public DialogButtonListener(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                MainActivity.onDialogButtonClick(dialog, v);
                break;
            case 1:
                QqVoiceActivity.onDialogButtonClick(dialog, v);
                break;
            // Any mode besides 0 and 1 ends here and just closes the dialog.
            default:
                dialog.dismiss();
                break;
        }
    }
}
