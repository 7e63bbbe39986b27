/*
 * Dispatches a RecyclerView item click to the static onItemClick of one of five adapters, handing
 * over the adapter instance, the item position and the clicked view. Kind, fixed at construction,
 * picks the adapter: 0 is HistoryActivity, 1 SgameActivity, 2 VideoSearchActivity, 3
 * Home1Fragment's CompanyInfoAdapter, and any other value Txdq5Fragment.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.app.HistoryActivity;
import com.ralverel.app.SgameActivity;
import com.ralverel.app.VideoSearchActivity;
import com.ralverel.app.fragment.Home1Fragment;
import com.ralverel.app.fragment.Txdq5Fragment;

public final class HistoryClickListener implements View.OnClickListener {
    public final Object owner;
    public final int adapterPosition;
    /**
     * Must agree with the runtime class of owner, since onClick casts owner according to it; for
     * example, kind 3 with a HistoryActivity adapter throws ClassCastException.
     */
    public final int kind;

    public HistoryClickListener(RecyclerView.Adapter adapter, int i, int i2) {
        this.kind = i2;
        this.owner = adapter;
        this.adapterPosition = i;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                HistoryActivity.Recyclerview1Adapter.onItemClick((HistoryActivity.Recyclerview1Adapter) this.owner, this.adapterPosition, v);
                return;
            case 1:
                SgameActivity.Recyclerview2Adapter.onItemClick((SgameActivity.Recyclerview2Adapter) this.owner, this.adapterPosition, v);
                return;
            case 2:
                VideoSearchActivity.Recyclerview1Adapter.onItemClick((VideoSearchActivity.Recyclerview1Adapter) this.owner, this.adapterPosition, v);
                return;
            case 3:
                Home1Fragment.CompanyInfoAdapter.onItemClick((Home1Fragment.CompanyInfoAdapter) this.owner, this.adapterPosition, v);
                return;
            default:
                Txdq5Fragment.Recyclerview1Adapter.onItemClick((Txdq5Fragment.Recyclerview1Adapter) this.owner, this.adapterPosition, v);
                return;
        }
    }
}
