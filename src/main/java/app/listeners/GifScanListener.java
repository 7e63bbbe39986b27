package app.listeners;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;

import strings.StringDecoder;
import com.ralverel.app.GifActivity;

public final class GifScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final GifActivity.SaveTask task;

    public GifScanListener(GifActivity.SaveTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        GifActivity.SaveTask task = this.task;
        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        task.activity.sendBroadcast(intent);
    }
}
