/*
 * Receives the media scanner's completion callback and passes four values to a save-complete
 * handler: the stored activity, the path the listener was created with, the path the scanner
 * reports and the uri. Kind 0 targets DrawActivity and any other kind targets PictureBlurActivity.
 * The activity must be of the matching class or the cast fails.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.DrawActivity;
import com.ralverel.app.PictureBlurActivity;

public final class ScanDispatchListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Object activity;
    public final String ioPath;
    public final int kind;

    public ScanDispatchListener(AppCompatActivity activity, String ioPath, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.ioPath = ioPath;
    }

    @Override
    public final void onScanCompleted(String mediaPath, Uri uri) {
        switch (kind) {
            case 0:
                DrawActivity.callOnSaveComplete((DrawActivity) activity, ioPath, mediaPath, uri);
                return;
            default:
                PictureBlurActivity.dispatchNotifySaveSuccess((PictureBlurActivity) activity, ioPath, mediaPath, uri);
                return;
        }
    }
}
