/*
 * Builds a bottom bar and keeps it in step with playback: onPlayStateChanged swaps the play glyph,
 * setProgress moves the seek bar and the time labels, and the seek listener lets the user scrub.
 * While the thumb is held, the dragging flag and the stopped progress updates keep incoming
 * progress from overwriting the user's position. On release it seeks, then restarts progress
 * updates and the fade-out. The speed and proportion labels get resource ids but no listener here.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.edou.toolschenzhi.R;

import xyz.doikki.videoplayer.player.VideoView;
import xyz.doikki.videoplayer.util.PlayerUtils;

// Bottom bar: play/pause, position, seek bar, duration and the speed and proportion buttons.
public class ControlBarComponent extends BaseComponent implements SeekBar.OnSeekBarChangeListener {
    private final TextView play;
    private final TextView position;
    private final TextView duration;
    private final SeekBar seekBar;
    /**
     * True from touch start to touch stop; setProgress ignores updates while it is set.
     */
    private boolean dragging;

    public ControlBarComponent(Context context) {
        super(context);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0x66000000);
        play = text(bar, "\u25b6", View.NO_ID);
        position = text(bar, PlayerUtils.stringForTime(0), View.NO_ID);
        seekBar = new SeekBar(context);
        // Zero width with weight 1 lets the seek bar take all the space the labels leave.
        bar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        duration = text(bar, PlayerUtils.stringForTime(0), View.NO_ID);
        text(bar, "1.0x", R.id.speed);
        text(bar, "16:9", R.id.proportion);
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        play.setOnClickListener(v -> wrapper.togglePlay());
        seekBar.setOnSeekBarChangeListener(this);
        setVisibility(GONE);
    }

    private TextView text(LinearLayout bar, String value, int id) {
        TextView view = new TextView(getContext());
        view.setId(id);
        view.setText(value);
        view.setPadding(16, 16, 16, 16);
        bar.addView(view);
        return view;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Stays hidden while the controls are locked, even when the controller asks to show them.
        setVisibility(isVisible && !wrapper.isLocked() ? VISIBLE : GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        // Buffered counts as playing, so the pause glyph shows in that state too.
        play.setText(playState == VideoView.STATE_PLAYING || playState == VideoView.STATE_BUFFERED ? "\u275a\u275a" : "\u25b6");
    }

    @Override
    public void setProgress(int total, int current) {
        // Skipping a non-positive total guards the division below, and skipping during a drag
        // keeps the thumb where the user put it.
        if (dragging || total <= 0) {
            return;
        }
        // Example: current 30000, total 120000 and a max of 100 give progress 25.
        seekBar.setProgress((int) (current * 1.0 / total * seekBar.getMax()));
        position.setText(PlayerUtils.stringForTime(current));
        duration.setText(PlayerUtils.stringForTime(total));
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        if (fromUser) {
            // Shows the time under the thumb without seeking yet; for example, duration 120000
            // with progress 50 of 100 shows the time for 60000.
            position.setText(PlayerUtils.stringForTime((int) (wrapper.getDuration() * progress / bar.getMax())));
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        dragging = true;
        // Stopping progress and the fade-out keeps the bar visible and unchanged while dragging.
        wrapper.stopProgress();
        wrapper.stopFadeOut();
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        // Seeks to the chosen fraction first, then clears the flag and resumes progress updates
        // and the auto-hide timer.
        wrapper.seekTo(wrapper.getDuration() * bar.getProgress() / bar.getMax());
        dragging = false;
        wrapper.startProgress();
        wrapper.startFadeOut();
    }
}
