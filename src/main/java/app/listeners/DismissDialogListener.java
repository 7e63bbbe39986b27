/*
 * Handles a click on a view inside a dialog: type 0 passes the dialog and the view to a
 * WebPictureActivity adapter handler, and any other type just closes the dialog.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.ralverel.app.WebPictureActivity;
import app.dialog.PlayerHolder;

// 关闭对话框监听器
public final class DismissDialogListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;
    
    public DismissDialogListener(AlertDialog dialog, int type) {
        this.type = type;
        this.dialog = dialog;
    }
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                WebPictureActivity.Recyclerview1Adapter.dispatchDismissClick(dialog, view);
                break;
            default:
                // This cast cannot fail, because the androidx AlertDialog is a subclass of
                // AppCompatDialog; dismiss acts on the dialog passed to the constructor.
                AppCompatDialog appDialog = (AppCompatDialog) dialog;
                MediaPlayer player = PlayerHolder.player;
                appDialog.dismiss();
                break;
        }
    }
}
