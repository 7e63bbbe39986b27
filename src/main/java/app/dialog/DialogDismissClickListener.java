/*
 * Closes a dialog and then asks for a runtime permission, with ProtractorPermissionCallback
 * handling the result.
 */
package app.dialog;

import android.content.Context;
import android.view.View;

import permission.PermissionRequest;
import strings.StringDecoder;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Context context;
    public final androidx.appcompat.app.AlertDialog dialog;

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // The dialog is dismissed before the request so the system permission prompt is not shown
        // behind it.
        this.dialog.dismiss();
        PermissionRequest request = new PermissionRequest(this.context);
        request.permission(StringDecoder.decode(""));
        // The callback gets the same context, which it later uses to open the protractor screen or
        // the settings page.
        request.request(new ProtractorPermissionCallback(this.context));
    }

    public DialogDismissClickListener(androidx.appcompat.app.AlertDialog alertDialog, Context context) {
        this.dialog = alertDialog;
        this.context = context;
    }
}
