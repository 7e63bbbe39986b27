/*
 * Binds one click to a fixed adapter and item position, then routes it by an integer type to a
 * static item handler on the matching adapter class. Type 0 and type 1 each select one adapter
 * class; every other value goes to the third class's openDetail.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.app.AppActivity;
import com.ralverel.app.DictionaryActivity;
import com.ralverel.app.fragment.Txdq2Fragment;

public final class RecyclerItemClickListener implements View.OnClickListener {
    public final int adapterType;
    /**
     * Held as Object and cast back in onClick; the cast throws ClassCastException if adapterType
     * does not match the adapter's runtime class.
     */
    public final Object adapter;
    public final int position;

    public RecyclerItemClickListener(RecyclerView.Adapter adapter, int position, int adapterType) {
        this.adapterType = adapterType;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Example: adapterType 1 with position 4 calls DictionaryActivity's adapter handler with
        // item 4 and the clicked view.
        switch (this.adapterType) {
            case 0:
                AppActivity.Recyclerview1Adapter.onItemClick((AppActivity.Recyclerview1Adapter) this.adapter, this.position, view);
                return;
            case 1:
                DictionaryActivity.Recyclerview1Adapter.onItemClick((DictionaryActivity.Recyclerview1Adapter) this.adapter, this.position, view);
                return;
            default:
                Txdq2Fragment.Recyclerview1Adapter.openDetail((Txdq2Fragment.Recyclerview1Adapter) this.adapter, this.position, view);
                return;
        }
    }
}
