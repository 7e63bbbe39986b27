/*
 * Routes a RecyclerView click to one of four adapters' static handlers, chosen by mode:
 * LiveChinaActivity for 0, PowerActivity for 1, VideoDetailsActivity for 2, and Txdq3Fragment for
 * anything else. Each handler gets the adapter, the stored position and the clicked view.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.app.LiveChinaActivity;
import com.ralverel.app.PowerActivity;
import com.ralverel.app.VideoDetailsActivity;
import com.ralverel.app.fragment.Txdq3Fragment;

public final class AdapterClickListener22 implements View.OnClickListener {

    /**
     * Stored as Object and cast per mode in onClick; a mismatched type throws ClassCastException.
     */
    public final Object adapter;

    /**
     * Position fixed when the listener is built, not looked up again on click.
     */
    public final int position;

    // Selects which adapter this shared listener serves.
    public final int mode;

    public AdapterClickListener22(RecyclerView.Adapter<?> adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {

        switch (mode) {
            case 0:
                LiveChinaActivity.Recyclerview1Adapter.onButtonClick((LiveChinaActivity.Recyclerview1Adapter) adapter, position, v);
                break;
            case 1:
                PowerActivity.Recyclerview1Adapter.onCardClick((PowerActivity.Recyclerview1Adapter) adapter, position, v);
                break;
            case 2:
                VideoDetailsActivity.Recyclerview1Adapter.handleItemClick((VideoDetailsActivity.Recyclerview1Adapter) adapter, position, v);
                break;
            // For example, mode 3 and mode -1 both reach the Txdq3Fragment adapter.
            default:
                Txdq3Fragment.Recyclerview1Adapter.onItemClick((Txdq3Fragment.Recyclerview1Adapter) adapter, position, v);
                break;
        }
    }
}
