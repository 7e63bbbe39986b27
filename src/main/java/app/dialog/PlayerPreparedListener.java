/*
 * Shared callback that starts the PlayerHolder player once it is prepared, closing the loading
 * dialog first.
 */
package app.dialog;

import android.media.MediaPlayer;

import app.color2.DialogUtils;

public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public static final PlayerPreparedListener INSTANCE = new PlayerPreparedListener();

    @Override // android.media.MediaPlayer.OnPreparedListener
    public final void onPrepared(MediaPlayer mp) {
        MediaPlayer player = PlayerHolder.player;
        // Relies on DialogUtils.loadingDialog having been created before preparation began.
        DialogUtils.loadingDialog.dismiss();
        // Starts the static player rather than the mp argument, so both are expected to be the
        // same object.
        PlayerHolder.player.start();
    }
}
