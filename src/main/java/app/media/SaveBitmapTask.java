/*
 * Runs one of two deferred jobs chosen by type: type 0 reports a DRM session manager error to a
 * listener for the dispatcher's window and media period, and any other type saves a bitmap for an
 * Avatar1Activity adapter item. A successful save is passed to the media scanner, whose completion
 * goes to ShareScanListener; a failed save only dismisses the shared loading dialog.
 */
package app.media;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import app.color2.DialogUtils;
import app.listeners.ShareScanListener;
import com.bumptech.glide.request.target.SimpleTarget;
import strings.StringDecoder;
import com.ralverel.app.Avatar1Activity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

public final class SaveBitmapTask implements Runnable {

    public final int type;
    public final Object target;
    public final Object value;
    public final Object chars;

    public SaveBitmapTask(final Object target, final Object value, final Object chars, final int type) {
        this.type = type;
        this.target = target;
        this.value = value;
        this.chars = chars;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                final DrmEventListener.EventDispatcher dispatcher = (DrmEventListener.EventDispatcher) this.target;
                final DrmEventListener eventListener = (DrmEventListener) this.value;
                final Exception exception = (Exception) this.chars;
                eventListener.onSessionManagerError(dispatcher.windowIndex, dispatcher.mediaPeriodId, exception);
                return;
            }
            default: {
                final Avatar1Activity.Recyclerview1Adapter.ImageSaveTarget item = (Avatar1Activity.Recyclerview1Adapter.ImageSaveTarget) this.target;
                final View view = (View) this.value;
                final Bitmap bitmap = (Bitmap) this.chars;
                // A null target throws NullPointerException here, before any file is written.
                Objects.requireNonNull(item);
                view.getContext();
                // The file name joins a decoded prefix, the current date formatted with a decoded
                // pattern, and a decoded suffix; the second argument is a decoded value too.
                final String saveBitmap = DialogUtils.saveBitmap(bitmap,
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                        + new SimpleDateFormat(StringDecoder.decode("")).format(new Date())
                        + StringDecoder.decode(""));
                if (saveBitmap != null) {
                    // The view's context is cast to Activity, so the view must belong to one.
                    MediaScannerConnection.scanFile((Activity) view.getContext(), new String[]{saveBitmap}, null,
                            new ShareScanListener(item, view, saveBitmap));
                } else {
                    DialogUtils.loadingDialog.dismiss();
                }
                return;
            }
        }
    }
}
