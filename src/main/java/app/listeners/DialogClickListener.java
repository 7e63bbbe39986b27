/*
 * Click listener for buttons inside an AlertDialog that dispatches on an integer type fixed at
 * construction. Types 0 to 2 pass the dialog and the clicked view to a handler in
 * Avatar1Activity's adapter, AvatarMakeActivity or QqVoiceActivity; any other type dismisses the
 * dialog itself.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import app.dialog.PlayerHolder;

import com.ralverel.app.Avatar1Activity;
import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.QqVoiceActivity;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog loading_dialog;

    public DialogClickListener(AlertDialog dialog, int i) {
        this.type = i;
        this.loading_dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                Avatar1Activity.Recyclerview1Adapter.onDialogButtonClick(this.loading_dialog, v);
                return;
            case 1:
                AvatarMakeActivity.callDismissDialog(this.loading_dialog, v);
                return;
            case 2:
                QqVoiceActivity.onDialogButtonClick(this.loading_dialog, v);
                return;
            // Reached for any type other than 0, 1 or 2, including negative values.
            default:
                MediaPlayer mediaPlayer = PlayerHolder.player;
                loading_dialog.dismiss();
                return;
        }
    }
}
