/*
 * Relays a refresh layout's load-more event to Txdq4Fragment.dispatchLoadMore, casting the stored
 * target. A target of another type throws ClassCastException when the event arrives.
 */
package callbacks;

import app.refresh.listener.RefreshListener;

import com.ralverel.app.fragment.Txdq4Fragment;

import refresh.RefreshEvent;

// Load-more listener of a refresh layout; forwards the event to its fragment.
public final class LoadMoreCallback implements RefreshListener {
    public final Object target;

    public LoadMoreCallback(Object target, int type) {
        this.target = target;
    }

    @Override
    public void onVideoEvent(RefreshEvent event) {
        Txdq4Fragment.dispatchLoadMore((Txdq4Fragment) target, event);
    }
}
