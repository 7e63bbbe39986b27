/*
 * Single-method interface, so a lambda can receive each RefreshEvent.
 */
package app.refresh.listener;

import refresh.RefreshEvent;

// Told when a refresh layout is pulled to refresh.
public interface RefreshEventListener {
    void onFragmentEvent(RefreshEvent event);
}
