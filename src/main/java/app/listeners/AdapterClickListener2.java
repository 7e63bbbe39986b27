/*
 * Routes a RecyclerView item click to one of four adapters' static click handlers, chosen by the
 * mode given at construction. Each handler gets back the adapter, the stored position and the
 * clicked view.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.SearchActivity;
import com.ralverel.app.fragment.Txdq6Fragment;
import com.ralverel.app.yellow.VideoActivity;

public final class AdapterClickListener2 implements View.OnClickListener {

    /**
     * Held as Object and cast in onClick by mode, so the adapter's real type must match the mode
     * or the cast throws ClassCastException.
     */
    public final Object adapter;
    /**
     * Captured when the listener is created; it is not re-read from the adapter at click time.
     */
    public final int position;
    // Selects which adapter this shared listener serves.
    public final int mode;

    public AdapterClickListener2(RecyclerView.Adapter<?> adapter, int position, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                EmoticonActivity.Recyclerview1Adapter.onItemClick((EmoticonActivity.Recyclerview1Adapter) adapter, position, v);
                break;
            case 1:
                SearchActivity.CompanyInfoAdapter.forwardItemClick((SearchActivity.CompanyInfoAdapter) adapter, position, v);
                break;
            case 2:
                Txdq6Fragment.Recyclerview1Adapter.onItemClicked((Txdq6Fragment.Recyclerview1Adapter) adapter, position, v);
                break;
            // Every mode other than 0, 1 or 2 lands here; for example, both 3 and -1 go to the
            // VideoActivity adapter.
            default:
                VideoActivity.Recyclerview1Adapter.onItemClick((VideoActivity.Recyclerview1Adapter) adapter, position, v);
                break;
        }
    }
}
