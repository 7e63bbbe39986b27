/*
 * Forwards a click on a RecyclerView item to a static handler of the adapter that built it,
 * passing the stored adapter, the item position and the clicked view. The type integer, set once
 * in the constructor, picks which adapter class the owner is cast to, so each instance is bound to
 * a single adapter kind and position.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.app.Avatar1Activity;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.IptvActivity;
import com.ralverel.app.QqVoiceActivity;
import com.ralverel.app.Wallpaper1Activity;
import com.ralverel.app.fragment.Txdq1Fragment;
import com.ralverel.app.yellow.YellowActivity;

public final class AdapterClickListener implements View.OnClickListener {
    public final int adapterPosition;
    /**
     * Held as Object and cast in onClick; it must be an instance of the adapter class matching
     * type, or the cast throws ClassCastException.
     */
    public final Object owner;
    public final int type;

    public AdapterClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.type = i2;
        this.owner = adapter;
        this.adapterPosition = i;
    }

    @Override
    public final void onClick(View v) {
        // Types 0 through 5 map to explicit adapters; any other value, such as 6 or -1, is sent to
        // the YellowActivity adapter.
        switch (type) {
            case 0:
                Avatar1Activity.Recyclerview1Adapter.onItemClick((Avatar1Activity.Recyclerview1Adapter) this.owner, this.adapterPosition, v);
                return;
            case 1:
                GifmakerPictureActivity.Recyclerview1Adapter.onItemDetailClick((GifmakerPictureActivity.Recyclerview1Adapter) this.owner, this.adapterPosition, v);
                return;
            case 2:
                IptvActivity.Recyclerview1Adapter.onItemClick((IptvActivity.Recyclerview1Adapter) this.owner, this.adapterPosition, v);
                return;
            case 3:
                QqVoiceActivity.Recyclerview2Adapter.onItemClick((QqVoiceActivity.Recyclerview2Adapter) this.owner, this.adapterPosition, v);
                return;
            case 4:
                Wallpaper1Activity.Recyclerview1Adapter.onItemClick((Wallpaper1Activity.Recyclerview1Adapter) this.owner, this.adapterPosition, v);
                return;
            case 5:
                Txdq1Fragment.Recyclerview1Adapter.invokeItemClick((Txdq1Fragment.Recyclerview1Adapter) this.owner, this.adapterPosition, v);
                return;
            default:
                YellowActivity.Recyclerview2Adapter.onItemClick((YellowActivity.Recyclerview2Adapter) this.owner, this.adapterPosition, v);
                return;
        }
    }
}
