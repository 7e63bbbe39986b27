/*
 * Handles a button click inside a dialog opened for a RecyclerView item. It passes the owning
 * adapter, the dialog, the item position and the clicked view to a static handler. Type 0 selects
 * the GifmakerPictureActivity adapter, and every other type selects the Wallpaper1Activity
 * adapter.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.Wallpaper1Activity;

public final class GalleryClickListener implements View.OnClickListener {
    /**
     * Cast in onClick to the adapter class chosen by type, so the two must match or a
     * ClassCastException follows.
     */
    public final Object owner;
    public final AlertDialog dialog;
    public final int adapterPosition;
    public final int type;

    public GalleryClickListener(RecyclerView.Adapter adapter, AlertDialog dialog, int i, int i2) {
        this.type = i2;
        this.owner = adapter;
        this.dialog = dialog;
        this.adapterPosition = i;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                GifmakerPictureActivity.Recyclerview1Adapter.onDetailButtonClick((GifmakerPictureActivity.Recyclerview1Adapter) this.owner, this.dialog, this.adapterPosition, v);
                return;
            default:
                Wallpaper1Activity.Recyclerview1Adapter.onDialogSecondaryClick((Wallpaper1Activity.Recyclerview1Adapter) this.owner, this.dialog, this.adapterPosition, v);
                return;
        }
    }
}
