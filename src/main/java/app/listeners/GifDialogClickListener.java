/*
 * Click listener for the GifmakerPictureActivity detail dialog. Kind 0 passes the dialog and view
 * to the adapter's dismiss handler, while kind 1 and every other kind dismiss the dialog directly.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.dialog.PlayerHolder;

import com.ralverel.app.GifmakerPictureActivity;

public final class GifDialogClickListener implements View.OnClickListener {
    public final AlertDialog detailDialog;
    public final int kind;

    public GifDialogClickListener(AlertDialog dialog, int i) {
        this.kind = i;
        this.detailDialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                GifmakerPictureActivity.Recyclerview1Adapter.onDialogDismissClick(this.detailDialog, v);
                return;
            // Kind 1 and the default branch end the same way, with a plain dismiss of the stored
            // dialog.
            case 1:
                MediaPlayer mediaPlayer = PlayerHolder.player;
                detailDialog.dismiss();
                return;
            default:
                this.detailDialog.dismiss();
                return;
        }
    }
}
