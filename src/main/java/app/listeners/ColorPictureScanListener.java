/*
 * Forwards a finished media scan to the colour picture or clarity screen's static handler,
 * together with a string given when the listener was made.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.PictureClarityActivity;

public final class ColorPictureScanListener implements MediaScannerConnection.OnScanCompletedListener {
    // 0: the colour picture screen handles the result, otherwise the clarity screen
    public final int type;
    /**
     * The constructor stores an AppCompatActivity; it must be the screen class that matches type,
     * or the cast fails.
     */
    public final Object target;
    /**
     * Passed unchanged to the handler alongside the scanned path and URI.
     */
    public final String text;

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.type) {
            case 0:
                // Path and uri come straight from the scanner callback.
                ColorPictureActivity.onImageScanned((ColorPictureActivity) this.target, this.text, path, uri);
                break;
            default:
                PictureClarityActivity.onImageScanned((PictureClarityActivity) this.target, this.text, path, uri);
                break;
        }
    }

    public ColorPictureScanListener(AppCompatActivity activity, String str, int i) {
        this.type = i;
        this.target = activity;
        this.text = str;
    }
}
