/*
 * A shared, stateless completion callback for the MediaPlayer held in PlayerHolder.
 */
package app.dialog;

import android.media.MediaPlayer;

public final class PlayerCompletionListener implements MediaPlayer.OnCompletionListener {
    /**
     * One shared instance is enough because the listener holds no per-player state.
     */
    public static final PlayerCompletionListener INSTANCE = new PlayerCompletionListener();

    @Override // android.media.MediaPlayer.OnCompletionListener
    public final void onCompletion(MediaPlayer mp) {
        // The shared player is read into a local, and the callback does nothing more when playback
        // ends.
        MediaPlayer player = PlayerHolder.player;
    }
}
