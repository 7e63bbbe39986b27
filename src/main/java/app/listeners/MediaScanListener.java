/*
 * Forwards a finished media scan to a static handler along with the original file path, the
 * scanned path and the resulting Uri. Mode 0 goes to IconSearchActivity's adapter and any other
 * mode to PictureWaterActivity, with the host cast to match.
 */
package app.listeners;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.ralverel.app.IconSearchActivity;
import com.ralverel.app.PictureWaterActivity;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Object host;
    /**
     * Path fixed at construction, passed along with the path the scanner reports.
     */
    public final String filePath;
    // Selects which host this shared listener serves.
    public final int mode;

    public MediaScanListener(Object host, String filePath, int mode) {
        this.mode = mode;
        this.host = host;
        this.filePath = filePath;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        switch (mode) {
            case 0:
                IconSearchActivity.Recyclerview1Adapter.onIconSaved((IconSearchActivity.Recyclerview1Adapter) host, filePath, path, uri);
                break;
            default:
                PictureWaterActivity.onImageScanned((PictureWaterActivity) host, filePath, path, uri);
                break;
        }
    }
}
