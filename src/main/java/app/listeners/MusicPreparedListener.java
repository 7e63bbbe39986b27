/*
 * Starts playback once the media player has finished preparing. It closes the shared loading
 * dialog, starts the screen's player reached through the play task, sizes the seek bar to the
 * duration in milliseconds, shows the dialog and posts the screen's update runnable.
 */
package app.listeners;

import android.app.Dialog;
import android.media.MediaPlayer;

import androidx.appcompat.app.AlertDialog;

import app.color2.DialogUtils;

import com.ralverel.app.MusicActivity.Recyclerview1Adapter.ItemHolder.PlayTask;
import com.ralverel.app.SeekBarChangeListener;

import java.util.Objects;

public final class MusicPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PlayTask item;
    public final AlertDialog dialog;

    public MusicPreparedListener(PlayTask item, AlertDialog dialog) {
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        PlayTask o = item;
        Objects.requireNonNull(o);
        DialogUtils.loadingDialog.dismiss();
        o.holder.adapter.activity.mediaPlayer.start();
        o.holder.adapter.activity.seekBar.setMax(o.holder.adapter.activity.mediaPlayer.getDuration());
        o.holder.adapter.activity.seekBar.setProgress(0);
        // The listener is attached only after the maximum and progress are set, so it is not
        // notified of the reset to zero.
        o.holder.adapter.activity.seekBar.setOnSeekBarChangeListener(new SeekBarChangeListener(o));
        dialog.show();
        o.holder.adapter.activity.handler.post(o.holder.adapter.activity.runnable);
    }
}
