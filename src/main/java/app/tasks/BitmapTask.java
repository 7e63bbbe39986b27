/*
 * In mode 2, writes the bitmap through DialogUtils.saveBitmap under a name built from the current
 * time, then has the media scanner index the file with a MediaScanCompleteListener. If saving
 * fails, it dismisses the shared loading dialog.
 */
package app.tasks;

import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import app.color2.DialogUtils;
import app.listeners.MediaScanCompleteListener;

import java.text.SimpleDateFormat;
import java.util.Date;

import strings.StringDecoder;

// Saves a downloaded picture to the gallery folder, then has it scanned; the mode picks the screen.
public final class BitmapTask implements Runnable {
    private final Object owner;
    private final View view;
    private final Bitmap bitmap;
    private final int mode;

    public BitmapTask(Object owner, View view, Bitmap bitmap, int mode) {
        this.owner = owner;
        this.view = view;
        this.bitmap = bitmap;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode == 2) {
            // The name is a prefix, the current time formatted by SimpleDateFormat in the default
            // locale, and a suffix, joined in that order.
            String path = DialogUtils.saveBitmap(bitmap, StringDecoder.decode(""), StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
            if (path != null) {
                // Uses the view's context; a null MIME type array lets the scanner infer the type
                // from the file extension.
                MediaScannerConnection.scanFile(view.getContext(), new String[]{path}, null, new MediaScanCompleteListener(owner, view, path, 1));
            } else {
                // A null path means the save failed; the shared loading dialog is dismissed here
                // because this branch starts no scan.
                DialogUtils.loadingDialog.dismiss();
            }
        }
    }
}
