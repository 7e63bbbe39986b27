/*
 * Dismisses the dialog it was given as soon as the media player reports that playback has reached
 * the end.
 */
package app.listeners;

import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

public final class MusicCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AlertDialog dialog;

    public MusicCompletionListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        this.dialog.dismiss();
    }
}
