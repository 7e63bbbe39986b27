/*
 * Centred spinner visible only in the preparing and buffering states. Unlike the other components
 * it does not start hidden, so it shows until the first play-state callback.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;

import xyz.doikki.videoplayer.player.VideoView;

// Loading spinner shown while the video prepares or buffers.
public class PrepareComponent extends BaseComponent {

    public PrepareComponent(Context context) {
        super(context);
        addView(new ProgressBar(context), new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    @Override
    public void onPlayStateChanged(int playState) {
        boolean loading = playState == VideoView.STATE_PREPARING || playState == VideoView.STATE_BUFFERING;
        setVisibility(loading ? VISIBLE : GONE);
    }
}
