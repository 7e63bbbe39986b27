/*
 * Routes a click on a dialog by a fixed integer. Kinds 0 to 2 hand the dialog and the clicked view
 * to static handlers on QRCodeActivity, a screen class and that screen's list adapter. Any other
 * kind simply dismisses the dialog itself.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.dialog.PlayerHolder;

import com.ralverel.app.QRCodeActivity;
import com.ralverel.app.QqVoiceActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                QRCodeActivity.dismissDialog(this.dialog, v);
                break;
            case 1:
                QqVoiceActivity.onDialogButtonClick(this.dialog, v);
                break;
            case 2:
                QqVoiceActivity.Recyclerview1Adapter.onDialogButtonClick(this.dialog, v);
                break;
            // Any kind from 3 upward, or any negative kind, lands here.
            default:
                MediaPlayer mediaPlayer = PlayerHolder.player;
                dialog.dismiss();
                break;
        }
    }
}
