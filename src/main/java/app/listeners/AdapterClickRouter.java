/*
 * Forwards a row click from a RecyclerView to the static click handler of one of three adapters,
 * chosen by the kind code fixed at construction. The adapter and row position are captured when
 * the listener is made, so a listener only ever reports the one position it was built with.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ralverel.app.WifiActivity;
import com.ralverel.app.fragment.Txdq4Fragment;
import com.ralverel.app.yellow.ZhiboActivity;

public final class AdapterClickRouter implements android.view.View.OnClickListener {
    public final int kind;
    public final Object adapter;
    public final int position;

    public AdapterClickRouter(RecyclerView.Adapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        // Kinds 0 and 1 pick specific adapters; any other value, not only 2, falls to the default
        // branch, and an adapter of the wrong type for the kind throws ClassCastException at the
        // cast.
        switch (kind) {
        case 0: {
            WifiActivity.Recyclerview1Adapter.onItemClick((WifiActivity.Recyclerview1Adapter) adapter, position, view);
            break;
        }
        case 1: {
            Txdq4Fragment.Recyclerview1Adapter.dispatchItemClick((Txdq4Fragment.Recyclerview1Adapter) adapter, position, view);
            break;
        }
        default: {
            ZhiboActivity.Recyclerview1Adapter.onItemClick((ZhiboActivity.Recyclerview1Adapter) adapter, position, view);
            break;
        }
        }
    }
}
