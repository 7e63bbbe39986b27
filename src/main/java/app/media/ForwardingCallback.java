/*
 * Adapts one object to several callback interfaces, with type and the stored target deciding what
 * each callback does. In accept, type 0 passes the stored exception to a DRM dispatcher, type 1
 * reports a slice error to PictureNineActivity, and any other type delivers a list of sliced
 * bitmaps into an ImageHolder's PictureNineActivity views. onVideoEvent forwards refresh events to
 * Txdq6Fragment for type 3 and to VideoActivity otherwise, and onFragmentEvent always forwards to
 * Txdq4Fragment.
 */
package app.media;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import app.color2.ImageHolder;
import refresh.RefreshEvent;
import app.refresh.listener.RefreshEventListener;
import app.refresh.listener.RefreshListener;
import app.rx.ItemConsumer;
import app.util.ValueConsumer;

import com.ralverel.app.PictureNineActivity;
import com.ralverel.app.fragment.Txdq4Fragment;
import com.ralverel.app.fragment.Txdq6Fragment;
import com.ralverel.app.yellow.VideoActivity;

import java.util.Iterator;
import java.util.List;

// One class serves several callbacks; "type" selects which body runs.
public final class ForwardingCallback implements
        ValueConsumer, ItemConsumer, RefreshListener, RefreshEventListener {

    public final int type;
    public final Object target;

    public ForwardingCallback(final Object target, final int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void accept(final Object value) {
        switch (this.type) {
            case 0:
            // For type 0 the roles swap: target holds the exception and the accepted value is the
            // dispatcher.
            final Exception exception = (Exception) this.target;
            ((DrmEventListener.EventDispatcher) value).dispatchManagerError(exception);
            break;
            case 1:
            PictureNineActivity.onSliceError((PictureNineActivity) this.target, (Throwable) value);
            break;
            default:
            final ImageHolder holder = (ImageHolder) this.target;
            final List list = (List) value;
            final ImageHolder.Listener holderListener = holder.listener;
            // Nothing happens without a holder listener; a null list only hides the progress and
            // result views.
            if (holderListener != null) {
                if (list != null) {
                    final Bitmap image = holder.image;
                    // The holder's listener must be a PictureNineActivity.SliceCallback, or this
                    // cast throws ClassCastException.
                    final PictureNineActivity.SliceCallback listener = (PictureNineActivity.SliceCallback) holderListener;
                    // The source image is recycled and the slicer's reference cleared before the
                    // new slices are shown.
                    image.recycle();
                    listener.activity.bitmapSlicer.image = null;
                    for (ImageView imageView : listener.activity.ninePicImageViews) {
                        imageView.setImageBitmap(null);
                        imageView.setVisibility(View.GONE);
                    }
                    if (listener.activity.lastDesBitmaps != null) {
                        // Bitmaps shown by the previous slice are recycled before the new list
                        // takes their place; null means there was no earlier slice.
                        for (Iterator iterator = listener.activity.lastDesBitmaps.iterator(); iterator.hasNext();) {
                            final Bitmap oldBitmap = (Bitmap) iterator.next();
                            oldBitmap.recycle();
                        }
                    }
                    listener.activity.lastDesBitmaps = null;
                    // list must hold at least as many bitmaps as currentImageViewList has views,
                    // or list.get(i) throws; any extra bitmaps are not shown.
                    for (int i = 0; i < listener.activity.currentImageViewList.size(); i++) {
                        ((ImageView) listener.activity.currentImageViewList.get(i)).setImageBitmap((Bitmap) list.get(i));
                        ((ImageView) listener.activity.currentImageViewList.get(i)).setVisibility(View.VISIBLE);
                    }
                    // The new list is kept so that the next delivery can recycle it.
                    listener.activity.lastDesBitmaps = list;
                    listener.activity.progressView.setVisibility(View.GONE);
                    listener.activity.resultView.setVisibility(View.GONE);
                } else {
                    final PictureNineActivity.SliceCallback listener = (PictureNineActivity.SliceCallback) holderListener;
                    listener.activity.progressView.setVisibility(View.GONE);
                    listener.activity.resultView.setVisibility(View.GONE);
                }
            }
            break;
        }
    }

    @Override
    public void onVideoEvent(final RefreshEvent event) {
        switch (this.type) {
        case 3: {
            Txdq6Fragment.onLoadMoreRequested((Txdq6Fragment) this.target, event);
            break;
        }
        default: {
            VideoActivity.onLoadMoreRequested((VideoActivity) this.target, event);
            break;
        }
        }
    }

    @Override
    public void onFragmentEvent(final RefreshEvent event) {
        switch (this.type) {
        default: {
            Txdq4Fragment.dispatchRefresh((Txdq4Fragment) this.target, event);
            break;
        }
        }
    }
}
