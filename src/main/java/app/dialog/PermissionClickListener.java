/*
 * Runs one decoded root shell command when a dialog button is clicked, or opens an error dialog if
 * root is not available.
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

public final class PermissionClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialog, int which) {
        // Root is checked on each click, so revoking root between clicks is picked up.
        if (ShellExecutor.isRootAvailable()) {
            ShellExecutor.runCommand(StringDecoder.decode(""), true);
        } else {
            // Needs an Activity context because of the cast; the dialog that opens is passed to
            // Util.applyColor with the error colour.
            Util.applyColor(this.context, R.color.error, TextUtil.openDialog((Activity) this.context, R.string.str019d, R.string.str01ba));
        }
    }

    public PermissionClickListener(Context context) {
        this.context = context;
    }
}
