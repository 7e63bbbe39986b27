/*
 * Forwards seek bar drags to the media player owned by the music activity, reached through the
 * play task, its holder and that holder's adapter.
 */
package com.ralverel.app;

import android.widget.SeekBar;

import com.ralverel.app.MusicActivity.Recyclerview1Adapter.ItemHolder.PlayTask;

// Moves the music player to where the user drags the seek bar.
public final class SeekBarChangeListener implements SeekBar.OnSeekBarChangeListener {
    public final PlayTask task;

    public SeekBarChangeListener(PlayTask task) {
        this.task = task;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags seek. Progress set from code is ignored, so moving the bar
        // programmatically never causes a seek. progress goes straight to seekTo, which takes
        // milliseconds, so the bar's range must be in milliseconds.
        if (fromUser) {
            task.holder.adapter.activity.mediaPlayer.seekTo(progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
