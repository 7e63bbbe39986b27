/*
 * A view click handler that closes its dialog and then runs one decoded root shell command, or
 * opens an error dialog when root is missing.
 */
package app.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.edou.toolschenzhi.R;

import app.color2.ShellExecutor;
import strings.StringDecoder;
import app.url.Util;
import ui.TextUtil;

public final class PermissionRequestClickListener implements View.OnClickListener {
    public final Context context;
    /**
     * The dialog this button belongs to; it is closed on every click whatever the root check
     * finds.
     */
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Closing first means the error dialog, when it opens, does not stack on the old one.
        this.dialog.dismiss();
        if (ShellExecutor.isRootAvailable()) {
            ShellExecutor.runCommand(StringDecoder.decode(""), true);
        } else {
            // The context must be an Activity for this cast; the new dialog gets the error colour
            // through Util.applyColor.
            Util.applyColor(this.context, R.color.error, TextUtil.openDialog((Activity) this.context, R.string.str019d, R.string.str01ba));
        }
    }

    public PermissionRequestClickListener(androidx.appcompat.app.AlertDialog alertDialog, Context context) {
        this.dialog = alertDialog;
        this.context = context;
    }
}
