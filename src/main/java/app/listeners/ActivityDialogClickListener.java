/*
 * Routes dialog button clicks to one of three static handlers, chosen by the integer kind fixed at
 * construction. The DRAW, LED and QR_CODE constants hold kinds 0, 1 and 2, so callers can share
 * one instance per target.
 */
package app.listeners;

import android.content.DialogInterface;

import com.ralverel.app.DrawActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.QRCodeActivity;

public final class ActivityDialogClickListener implements DialogInterface.OnClickListener {
    public static final ActivityDialogClickListener DRAW = new ActivityDialogClickListener(0);
    public static final ActivityDialogClickListener LED = new ActivityDialogClickListener(1);
    public static final ActivityDialogClickListener QR_CODE = new ActivityDialogClickListener(2);
    public final int kind;

    public ActivityDialogClickListener(int kind) { this.kind = kind; }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Any kind other than 0 or 1, including negative values, goes to the QRCodeActivity
        // handler.
        switch (kind) {
            case 0: DrawActivity.callNoOpDialog(dialog, which); return;
            case 1: LedActivity.onColorDialogClick(dialog, which); return;
            default: QRCodeActivity.onForegroundColorCancel(dialog, which); return;
        }
    }
}
