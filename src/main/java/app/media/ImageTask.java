/*
 * Runs a deferred callback chosen by type: type 0 reports a DRM session acquisition to a listener
 * twice, first without and then with the int in chars, using the dispatcher's window index and
 * media period id; any other type has EmoticonActivity's adapter bind an image into the given
 * ImageView, with chars as its int argument.
 */
package app.media;

import android.widget.ImageView;

import com.ralverel.app.EmoticonActivity;

public final class ImageTask implements Runnable {

    public final int type;
    public final Object target;
    public final Object value;
    public final int chars;

    public ImageTask(final Object target, final Object value, final int value1, final int type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.chars = value1;
    }

    @Override
    public final void run() {
        switch (this.type) {
        case 0:
            final DrmEventListener.EventDispatcher dispatcher = (DrmEventListener.EventDispatcher) this.target;
            final DrmEventListener eventListener = (DrmEventListener) this.value;
            eventListener.onSessionAcquired(dispatcher.windowIndex, dispatcher.mediaPeriodId);
            eventListener.onSessionAcquiredWithState(dispatcher.windowIndex, dispatcher.mediaPeriodId, chars);
            break;
        // Every type other than 0 is treated as an adapter bind request.
        default:
            EmoticonActivity.Recyclerview1Adapter.bindImage((EmoticonActivity.Recyclerview1Adapter) this.target,
                    (ImageView) this.value, this.chars);
            break;
        }
    }
}
