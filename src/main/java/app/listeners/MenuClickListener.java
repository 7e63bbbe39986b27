/*
 * Click listener for dialog buttons that forwards the dialog and the clicked view to a static
 * handler picked by kind, which is fixed at construction. Kinds 0 to 4 go to DrawActivity,
 * LuckyWheelActivity, MainActivity, the MusicActivity adapter and the SgameActivity adapter. Kind
 * 5 and any other value dismiss the dialog directly.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.dialog.PlayerHolder;

import com.ralverel.app.DrawActivity;
import com.ralverel.app.LuckyWheelActivity;
import com.ralverel.app.MainActivity;
import com.ralverel.app.MusicActivity;
import com.ralverel.app.SgameActivity;

public final class MenuClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public MenuClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DrawActivity.callDismissDialog(dialog, v);
                return;
            case 1:
                LuckyWheelActivity.onDialogButtonClick(dialog, v);
                return;
            case 2:
                MainActivity.onExitClick(dialog, v);
                return;
            case 3:
                MusicActivity.Recyclerview1Adapter.onDialogButtonClick(dialog, v);
                return;
            case 4:
                SgameActivity.Recyclerview2Adapter.dismissDialog(dialog, v);
                return;
            // Kind 5 and the default branch both end by dismissing the stored dialog, which is
            // typed as AlertDialog and referenced here through its AppCompatDialog superclass.
            case 5:
                AppCompatDialog appCompatDialog = dialog;
                MediaPlayer mediaPlayer = PlayerHolder.player;
                appCompatDialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
