/*
 * Once its dialog is shown, replaces the click handling of the positive and negative buttons: the
 * positive gets a DismissClickListener carrying the activity and list, and the negative gets a
 * DialogButtonListener.
 */
package app.color2;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

import app.listeners.DialogButtonListener;

public final class DialogShowListener2 implements DialogInterface.OnShowListener {
    public final AlertDialog dialog;
    public final Activity activity;
    public final List list;

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // The buttons are fetched in onShow because AlertDialog only creates them when shown;
        // setting a listener on them replaces the dialog's own click handling.
        Button button = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
        Button button2 = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
        button.setOnClickListener(new DismissClickListener(dialog, activity, list));
        button2.setOnClickListener(new DialogButtonListener(dialog, 2));
    }

    public DialogShowListener2(AlertDialog alertDialog, Activity activity2, List list2) {
        this.dialog = alertDialog;
        this.activity = activity2;
        this.list = list2;
    }
}
