/*
 * Two list-choice handlers for a dialog, run only when the device has root: each checked position
 * runs its own shell command, and without root an error dialog opens instead. The dialog's
 * single-choice list decides which command runs, and ShellExecutor runs it.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.edou.toolschenzhi.R;

import app.color2.ShellExecutor;
import strings.StringDecoder;
import app.url.Util;
import ui.TextUtil;

/**
 * Handles the confirm click of an AlertDialog whose list has up to six choices.
 */
public final class ChoicePermissionClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // The checked position is read from the dialog's list, so this handler works only on
        // androidx AlertDialogs; it is -1 when no row is checked.
        int checkedItemPosition = ((androidx.appcompat.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
        if (checkedItemPosition != -1) {
            // Root is checked on every click; positions 0 to 5 each map to one decoded command
            // passed to runCommand with true, and any higher position runs nothing.
            if (ShellExecutor.isRootAvailable()) {
                if (checkedItemPosition == 0) {
                    ShellExecutor.runCommand(StringDecoder.decode(""), true);
                }
                if (checkedItemPosition == 1) {
                    ShellExecutor.runCommand(StringDecoder.decode(""), true);
                }
                if (checkedItemPosition == 2) {
                    ShellExecutor.runCommand(StringDecoder.decode(""), true);
                }
                if (checkedItemPosition == 3) {
                    ShellExecutor.runCommand(StringDecoder.decode(""), true);
                }
                if (checkedItemPosition == 4) {
                    ShellExecutor.runCommand(StringDecoder.decode(""), true);
                }
                if (checkedItemPosition == 5) {
                    ShellExecutor.runCommand(StringDecoder.decode(""), true);
                }
                // Returning here keeps the no-root error dialog below from opening after a command
                // ran.
                return;
            }
            // Without root, opens a dialog with the title and message resources and hands it to
            // Util.applyColor with the error colour; the context must be an Activity for this
            // cast.
            Util.applyColor(this.context, R.color.error, TextUtil.openDialog((Activity) this.context, R.string.str019d, R.string.str01ba));
        }
    }

    public ChoicePermissionClickListener(Context context) {
        this.context = context;
    }
}
