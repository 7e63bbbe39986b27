/*
 * Carries one deferred callback, with the branch chosen by type: type 0 tells a DRM listener that
 * keys changed for the dispatcher's window and media period, types 1 and 2 hand a video size or
 * decoder counters to the listener held by a video dispatcher, and any other type passes a char
 * array to SplitWordActivity. The target and chars fields are cast differently in each branch, so
 * a type paired with the wrong object kinds throws ClassCastException in run.
 */
package app.media;

import com.ralverel.app.SplitWordActivity;

import app.decoder.DecoderCounters;
import app.util.PlatformUtil;
import app.video.VideoEventListener;
import app.video.VideoSize;

public final class CallbackTask implements Runnable {

    public final int type;
    public final Object target;
    /**
     * The second argument, whose kind depends on type; despite its name it holds a char array only
     * in the default branch.
     */
    public final Object chars;

    public CallbackTask(final Object target, final Object chars, final int type) {
        this.type = type;
        this.target = target;
        this.chars = chars;
    }

    @Override
    public final void run() {
        switch (this.type) {
        case 0: {
            final DrmEventListener.EventDispatcher dispatcher = (DrmEventListener.EventDispatcher) this.target;
            final DrmEventListener eventListener = (DrmEventListener) this.chars;
            eventListener.onKeysChanged(dispatcher.windowIndex, dispatcher.mediaPeriodId);
            break;
        }
        case 1: {
            final VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher) this.target;
            final VideoSize videoSize = (VideoSize) this.chars;
            final VideoEventListener listener = dispatcher.listener;
            final int sdkInt = PlatformUtil.SDK_INT;
            listener.onVideoSizeChanged(videoSize);
            break;
        }
        case 2: {
            final VideoEventListener.EventDispatcher dispatcher = (VideoEventListener.EventDispatcher) this.target;
            final DecoderCounters counters = (DecoderCounters) this.chars;
            final VideoEventListener listener = dispatcher.listener;
            final int sdkInt = PlatformUtil.SDK_INT;
            listener.onDecoderCounters(counters);
            break;
        }
        default:
            SplitWordActivity.dispatchSplitWords((SplitWordActivity) this.target, (char[]) this.chars);
            break;
        }
    }
}
