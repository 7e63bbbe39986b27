/*
 * Click handler that dismisses the dialog it was given, whatever view was clicked.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Dialog button that closes its dialog.
public final class DialogActionListener implements View.OnClickListener {
    /**
     * Final, so every click acts on the dialog passed at construction.
     */
    public final AlertDialog dialog;

    public DialogActionListener(AlertDialog dialog, int kind) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
