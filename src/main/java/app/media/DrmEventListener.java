/*
 * Callback contract for DRM session events, plus a dispatcher that binds one window index and
 * media period id so callers pass only the event data.
 */
package app.media;

// Listener of DRM session events of one media period.
public interface DrmEventListener {
    void onSessionAcquired(int windowIndex, Object mediaPeriodId);

    void onSessionAcquiredWithState(int windowIndex, Object mediaPeriodId, int state);

    void onKeysChanged(int windowIndex, Object mediaPeriodId);

    void onSessionManagerError(int windowIndex, Object mediaPeriodId, Exception error);

    // Hands DRM events of one window and period to a listener.
    class EventDispatcher {
        public final int windowIndex;
        public final Object mediaPeriodId;
        public final DrmEventListener listener;

        public EventDispatcher(int windowIndex, Object mediaPeriodId, DrmEventListener listener) {
            this.windowIndex = windowIndex;
            this.mediaPeriodId = mediaPeriodId;
            this.listener = listener;
        }

        /**
         * Forwards the error with the bound window index and period id; the listener is used
         * without a null check, so a null listener throws NullPointerException here.
         */
        public void dispatchManagerError(Exception error) {
            listener.onSessionManagerError(windowIndex, mediaPeriodId, error);
        }
    }
}
