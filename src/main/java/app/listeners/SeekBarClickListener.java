/*
 * Click listener for a dialog button that hands the activity, the dialog, a stored view and the
 * clicked view to one static handler. Kind 0 casts them for DrawActivity's size handler with a
 * DiscreteSeekBar. Any other kind casts them for QRCodeActivity's save handler with an ImageView.
 */
package app.listeners;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.DrawActivity;
import com.ralverel.app.QRCodeActivity;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public final class SeekBarClickListener implements View.OnClickListener {
    public final Object activity;
    /**
     * Kept as Object so one field can carry either view type; a mismatch with kind throws
     * ClassCastException in onClick.
     */
    public final Object view;
    public final int kind;
    public final AlertDialog dialog;

    public SeekBarClickListener(AppCompatActivity activity, AlertDialog dialog, View view, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
        this.view = view;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                DrawActivity.callApplySizeClick((DrawActivity) activity, dialog, (DiscreteSeekBar) view, v);
                return;
            default:
                QRCodeActivity.saveQrCodeImage((QRCodeActivity) activity, dialog, (ImageView) view, v);
                return;
        }
    }
}
