/*
 * Full-size replay glyph that is visible only while the play state is playback completed and
 * hidden for every other state; a tap asks the wrapper to replay with true, where ErrorComponent
 * passes false.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import xyz.doikki.videoplayer.player.VideoView;

// Replay prompt shown when playback has completed.
public class CompleteComponent extends BaseComponent {

    public CompleteComponent(Context context) {
        super(context);
        TextView replay = new TextView(context);
        replay.setText("\u21bb");
        replay.setTextSize(40);
        replay.setGravity(Gravity.CENTER);
        addView(replay, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        replay.setOnClickListener(v -> wrapper.replay(true));
        // Starts hidden, so it appears only after a completed-state callback.
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_PLAYBACK_COMPLETED ? VISIBLE : GONE);
    }
}
