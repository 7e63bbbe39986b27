/*
 * Holds a media-scanner connection that starts connecting on construction and stores one scan
 * request until it is up; a second request made before connecting replaces the first.
 */
package app.color2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

public class MediaScannerHelper implements MediaScannerConnection.MediaScannerConnectionClient {
	public MediaScannerConnection connection;
	public String pendingPath;
    public String pendingMimeType;

	public MediaScannerHelper(Context context) {
		connection = new MediaScannerConnection(context, this);
		connection.connect();
	}

	public void scanFile(String path, String mimeType) {
		if(connection.isConnected()) {
			connection.scanFile(path, mimeType);
		} else {
            pendingPath = path;
            pendingMimeType = mimeType;
		}
	}

	/**
	 * Runs the stored request, if any, then clears it so it is not scanned again.
	 */
	@Override
	public void onMediaScannerConnected() {
		if(pendingPath != null) {
			connection.scanFile(pendingPath, pendingMimeType);
	    }
        pendingPath = null;
        pendingMimeType = null;
    }

	@Override
	public void onScanCompleted(String path, Uri uri) {
    }
}
