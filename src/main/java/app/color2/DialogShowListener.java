/*
 * Wires an AlertDialog's buttons once it is on screen. The positive button gets a
 * ClipboardCopyListener carrying the dialog, context and text, and the negative button gets a
 * DialogClickListener2 built with the dialog and the value 3.
 */
package app.color2;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.listeners.DialogClickListener2;

public final class DialogShowListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Context context;
    public final String text;

    public DialogShowListener(AlertDialog alertDialog, Context context, String str) {
        this.dialog = alertDialog;
        this.context = context;
        this.text = str;
    }

    /**
     * Runs after the dialog is shown, which is when getButton stops returning null for these
     * buttons.
     */
    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setOnClickListener(new ClipboardCopyListener(dialog, context, text));
        button2.setOnClickListener(new DialogClickListener2(dialog, 3));
    }
}
