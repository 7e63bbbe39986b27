/*
 * Click listener tied to an AlertDialog. Mode 0 forwards the dialog and view to
 * IconSearchActivity's adapter, mode 1 to SearchImageActivity, and mode 2 or any other value
 * dismisses the dialog.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.SearchImageActivity;

public final class DialogClickListener2 implements View.OnClickListener {

    public final AlertDialog dialog;
    // Selects which handler this shared listener serves.
    public final int mode;

    public DialogClickListener2(AlertDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                IconSearchActivity.Recyclerview1Adapter.dismissDialog(dialog, v);
                break;
            case 1:
                SearchImageActivity.dismissDialogOnClick(dialog, v);
                break;
            // Mode 2 behaves exactly like the default branch below.
            case 2:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
