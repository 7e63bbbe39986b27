/*
 * Runs when an AlertDialog appears, and the constructor used fixes the mode. The MainActivity
 * constructor gives mode 0, which defers to MainActivity.onDialogShown. The Context constructor
 * gives mode 1, which binds the positive button to a DialogDismissClickListener and the negative
 * button to a DialogActionListener with mode 1. The buttons are fetched in onShow because
 * AlertDialog.getButton returns null until the dialog has been shown.
 */
package app.listeners;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaPlayer;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.dialog.DialogDismissClickListener;
import app.dialog.PlayerHolder;
import com.ralverel.app.MainActivity;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    /**
     * A MainActivity in mode 0 and a Context in mode 1, cast to match in onShow.
     */
    public final Object host;
    public final androidx.appcompat.app.AlertDialog dialog;
    // Selects which handler this shared listener serves.
    public final int mode;

    public DialogShowListener(MainActivity activity, AlertDialog dialog) {
        mode = 0;
        this.host = activity;
        this.dialog = dialog;
    }

    public DialogShowListener(AlertDialog aboutDialog, Context context) {
        mode = 1;
        this.dialog = aboutDialog;
        this.host = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                MainActivity.onDialogShown((MainActivity) host, dialog, dialogInterface);
                break;
            default:
                Context context = (Context) this.host;
                MediaPlayer player = PlayerHolder.player;
                Button okButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
                Button canButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                // The positive button's listener also gets the host context.
                okButton.setOnClickListener(new DialogDismissClickListener(dialog, context));
                canButton.setOnClickListener(new DialogActionListener(dialog, 1));
                break;
        }
    }
}
