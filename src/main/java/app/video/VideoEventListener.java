/*
 * Listener contract for video size and decoder counter events; EventDispatcher keeps one final
 * listener that callers reach through it.
 */
package app.video;

import app.decoder.DecoderCounters;

// Listener of video renderer events.
public interface VideoEventListener {
    void onVideoSizeChanged(VideoSize size);

    void onDecoderCounters(DecoderCounters counters);

    // Hands events to the listener.
    class EventDispatcher {
        public final VideoEventListener listener;

        public EventDispatcher(VideoEventListener listener) {
            this.listener = listener;
        }
    }
}
