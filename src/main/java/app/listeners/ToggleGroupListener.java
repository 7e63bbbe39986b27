/*
 * Forwards button check changes in a MaterialButtonToggleGroup to a static handler on the owning
 * activity. Mode 0 goes to FontSizeActivity and any other mode to QRCodeActivity. The callback
 * fires for both checking and unchecking, so handlers must read isChecked.
 */
package app.listeners;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.ralverel.app.FontSizeActivity;
import com.ralverel.app.QRCodeActivity;

public final class ToggleGroupListener implements MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * Stored as Object and cast per mode; the activity must match the mode or the cast throws.
     */
    public final Object activity;
    // Selects which activity this shared listener serves.
    public final int mode;

    public ToggleGroupListener(AppCompatActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onButtonChecked(MaterialButtonToggleGroup group, int checkedId, boolean isChecked) {
        switch (mode) {
            case 0:
                FontSizeActivity.onToggleChecked((FontSizeActivity) activity, group, checkedId, isChecked);
                break;
            default:
                QRCodeActivity.onLogoToggleChecked((QRCodeActivity) activity, group, checkedId, isChecked);
                break;
        }
    }
}
