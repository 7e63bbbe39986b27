/*
 * Runnable that writes a bitmap to storage and then asks the media scanner to index the new file.
 * On success the scan result goes to a DeWatermarkScanListener, which dismisses the shared loading
 * dialog. On failure the dialog is dismissed here, so it is closed on either path.
 */
package app.listeners;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import com.ralverel.app.DeWatermarkActivity;

import java.text.SimpleDateFormat;
import java.util.Objects;

import app.color2.DialogUtils;
import strings.StringDecoder;

public final class BitmapSaveTask implements Runnable {
        public final DeWatermarkActivity.ImageSaveTarget eve;
        public final View child;
        public final Bitmap filteredBitmap;

        public BitmapSaveTask(DeWatermarkActivity.ImageSaveTarget target, View view, Bitmap bitmap) {
            this.eve = target;
            this.child = view;
            this.filteredBitmap = bitmap;
        }

        @Override
        public final void run() {
            // Throws NullPointerException at once if the target is null, before any file is
            // written.
            Objects.requireNonNull(this.eve);
            this.child.getContext();
            String folder = StringDecoder.decode("");
            StringBuilder nameBuilder = new StringBuilder().append(StringDecoder.decode(""));
            String savedPath = android.support.v4.media.session.SharedSteps.saveDated(new SimpleDateFormat(StringDecoder.decode("")), nameBuilder, "", this.filteredBitmap, folder);
            // A null path means the save failed, so no scan is started; otherwise the view's
            // context must be an Activity or the cast below throws.
            if (savedPath != null) {
                MediaScannerConnection.scanFile((Activity) this.child.getContext(), new String[]{savedPath}, null, new DeWatermarkScanListener(this.eve, this.child, savedPath));
            } else {
                DialogUtils.loadingDialog.dismiss();
            }
        }
    }
