/*
 * Full-size retry glyph visible only while the play state is error and hidden for all others; a
 * tap asks the wrapper to replay with false, where CompleteComponent passes true.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import xyz.doikki.videoplayer.player.VideoView;

// Retry prompt shown when playback fails.
public class ErrorComponent extends BaseComponent {

    public ErrorComponent(Context context) {
        super(context);
        TextView retry = new TextView(context);
        retry.setText("\u21bb");
        retry.setTextSize(40);
        retry.setGravity(Gravity.CENTER);
        addView(retry, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        retry.setOnClickListener(v -> wrapper.replay(false));
        // Hidden until an error state arrives.
        setVisibility(GONE);
    }

    @Override
    public void onPlayStateChanged(int playState) {
        setVisibility(playState == VideoView.STATE_ERROR ? VISIBLE : GONE);
    }
}
