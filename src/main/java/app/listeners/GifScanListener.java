/*
 * When the media scanner finishes a file, sends a broadcast Intent carrying the scanned file's Uri
 * through the activity held by the ActivityTask.
 */
package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import strings.StringDecoder;
import app.color2.ActivityTask;

public final class GifScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final ActivityTask task;

    public GifScanListener(ActivityTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        final Intent intent = new Intent(StringDecoder.decode(""));
        // The scanner passes a null Uri when the scan fails, and the intent then carries no data.
        intent.setData(uri);
        task.activity.sendBroadcast(intent);
    }
}
