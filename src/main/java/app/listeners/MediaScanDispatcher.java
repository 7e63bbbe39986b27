/*
 * Media scan completion listener that forwards the path and content URI reported by the scanner,
 * together with an activity and a path captured beforehand, to a static handler on one of three
 * image activities chosen by kind.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.PictureColoringActivity;
import com.ralverel.app.PictureGreyActivity;

public final class MediaScanDispatcher implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object target;
    public final String path;

    /**
     * The captured path is kept apart from the path the scanner reports, so each handler receives
     * both.
     */
    public MediaScanDispatcher(AppCompatActivity activity, String str, int i) {
        this.kind = i;
        this.target = activity;
        this.path = str;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        // Kind 0 goes to AvatarMakeActivity, 1 to PictureColoringActivity, and every other value
        // to PictureGreyActivity; the target must be the matching activity or the cast throws.
        switch (kind) {
        case 0: {
            AvatarMakeActivity.callShowScanResult((AvatarMakeActivity) target, path, str, uri);
            break;
        }
        case 1: {
            PictureColoringActivity.onImageScanned((PictureColoringActivity) target, path, str, uri);
            break;
        }
        default: {
            PictureGreyActivity.onImageScanned((PictureGreyActivity) target, path, str, uri);
            break;
        }
        }
    }
}
