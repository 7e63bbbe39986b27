/*
 * Saves a bitmap through DialogUtils.saveBitmap under a name that includes the current time, then
 * asks the media scanner to index the saved file. On success the scan callback is a
 * SavedImageScanListener with the same target, view and path, and a mode matching this branch (0,
 * 1, or 2 for any other value). When saving returns null, no scan runs and the shared loading
 * dialog is closed here instead. The three branches differ only in the mode they pass on.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import app.color2.DialogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import strings.StringDecoder;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class BitmapSaveRunnable implements Runnable {

    /**
     * Stored as Object but cast back to SimpleTarget in each branch.
     */
    public final Object host;
    public final View view;
    public final Bitmap bitmap;
    // Selects which adapter callback this shared runnable serves.
    public final int mode;

    public BitmapSaveRunnable(SimpleTarget host, View view, Bitmap bitmap, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                SimpleTarget t = (SimpleTarget) host;
                view.getContext();
                // The timestamp sits between two decoded pieces, so two saves get distinct names
                // only when their formatted times differ.
                final String path = DialogUtils.saveBitmap(bitmap, StringDecoder.decode(""), StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
                if (path != null) {
                    // The view's context must be an Activity, or this cast throws.
                    MediaScannerConnection.scanFile((Activity) view.getContext(), new String[]{path}, null, new SavedImageScanListener(t, view, path, 0));
                } else {
                    // On a null path the loading dialog is closed here; on success
                    // SavedImageScanListener closes it after the scan.
                    DialogUtils.loadingDialog.dismiss();
                }
                break;
            }
            case 1: {
                SimpleTarget t = (SimpleTarget) host;
                view.getContext();
                final String path = DialogUtils.saveBitmap(bitmap, StringDecoder.decode(""), StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
                if (path != null) {
                    MediaScannerConnection.scanFile((Activity) view.getContext(), new String[]{path}, null, new SavedImageScanListener(t, view, path, 1));
                } else {
                    DialogUtils.loadingDialog.dismiss();
                }
                break;
            }
            // Modes other than 0 and 1 pass 2 to the scan listener.
            default: {
                SimpleTarget t = (SimpleTarget) host;
                view.getContext();
                final String path = DialogUtils.saveBitmap(bitmap, StringDecoder.decode(""), StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
                if (path != null) {
                    MediaScannerConnection.scanFile((Activity) view.getContext(), new String[]{path}, null, new SavedImageScanListener(t, view, path, 2));
                } else {
                    DialogUtils.loadingDialog.dismiss();
                }
                break;
            }
        }
    }
}
