/*
 * Runs root shell commands chosen from a single-choice dialog list, with one of two tables of
 * commands picked by a type code. Each click reads the checked row, checks for root, and then runs
 * that row's decoded command, or shows an error alert when root is missing.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;

import com.edou.toolschenzhi.R;

import app.color2.ShellExecutor;
import strings.StringDecoder;
import app.ui.alert.Alerter;

public final class ListSelectClickListener implements DialogInterface.OnClickListener {
    // 0: list of seven entries, otherwise list of four entries
    public final int type;
    /**
     * Must be an Activity, since the no-root path casts it to build an Alerter.
     */
    public final Context context;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Both branches read the checked row and check for root in the same way; they differ only
        // in how many rows map to a command.
        switch (this.type) {
            case 0:
                // -1 means no row is checked, and then nothing happens, not even the alert.
                int checkedItemPosition = ((androidx.appcompat.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (checkedItemPosition != -1) {
                    // Root is checked on every click; type 0 maps rows 0 to 6 to seven decoded
                    // commands, each run with true.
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
                        if (checkedItemPosition == 6) {
                            // Any row past 6 matches no branch and runs nothing.
                            ShellExecutor.runCommand(StringDecoder.decode(""), true);
                        }
                    } else {
                        // Without root, a top alert shows the same title and message strings as
                        // the other permission handlers, on the error colour.
                        Alerter alert = Alerter.create((Activity) context);
                        alert.setTitle(R.string.str019d);
                        alert.setText(R.string.str01ba);
                        alert.setBackgroundColor(context.getResources().getColor(R.color.error));
                        alert.show();
                    }
                }
                break;
            default:
                // Any type other than 0 lands here, so 1, 5 and -1 all use the four-row table.
                int checkedItemPosition2 = ((androidx.appcompat.app.AlertDialog) dialog).getListView().getCheckedItemPosition();
                if (checkedItemPosition2 != -1) {
                    if (ShellExecutor.isRootAvailable()) {
                        if (checkedItemPosition2 == 0) {
                            // Rows 0 to 3 each run their own decoded command with true; a higher
                            // row runs nothing.
                            ShellExecutor.runCommand(StringDecoder.decode(""), true);
                        }
                        if (checkedItemPosition2 == 1) {
                            ShellExecutor.runCommand(StringDecoder.decode(""), true);
                        }
                        if (checkedItemPosition2 == 2) {
                            ShellExecutor.runCommand(StringDecoder.decode(""), true);
                        }
                        if (checkedItemPosition2 == 3) {
                            ShellExecutor.runCommand(StringDecoder.decode(""), true);
                        }
                    } else {
                        // Same no-root alert as the type 0 branch.
                        Alerter alert2 = Alerter.create((Activity) context);
                        alert2.setTitle(R.string.str019d);
                        alert2.setText(R.string.str01ba);
                        alert2.setBackgroundColor(context.getResources().getColor(R.color.error));
                        alert2.show();
                    }
                }
                break;
        }
    }

    /**
     * The context comes first and the type code second, the opposite order to ViewClickListener.
     */
    public ListSelectClickListener(Context context, int i) {
        this.type = i;
        this.context = context;
    }
}
