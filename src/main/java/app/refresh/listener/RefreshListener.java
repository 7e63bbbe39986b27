/*
 * Single-method interface for the load-more case; implementers receive the RefreshEvent.
 */
package app.refresh.listener;

import refresh.RefreshEvent;

// Told when a refresh layout asks to load more.
public interface RefreshListener {
    void onVideoEvent(RefreshEvent event);
}
