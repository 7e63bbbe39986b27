/*
 * Handles a finished media scan in one of two ways chosen by a type code: the sketch screen's
 * static handler, or a broadcast of the scanned URI followed by a success alert that shows the
 * stored text.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.edou.toolschenzhi.R;
import com.ralverel.app.PictureSketchActivity;

import app.color2.DialogUtils;
import app.dialog.PlayerHolder;
import strings.StringDecoder;
import app.ui.alert.Alerter;

public final class PictureSketchScanListener implements MediaScannerConnection.OnScanCompletedListener {
    // 0: the sketch screen handles the result, otherwise a broadcast and a success alert
    public final int type;
    public final Object target;
    /**
     * Shown as the alert body in the default branch and passed to the sketch handler when type is
     * 0.
     */
    public final String text;

    @Override // android.media.MediaScannerConnection.OnScanCompletedListener
    public final void onScanCompleted(String path, Uri uri) {
        switch (this.type) {
            case 0:
                // The target must be a PictureSketchActivity for type 0.
                PictureSketchActivity.onImageScanned((PictureSketchActivity) this.target, this.text, path, uri);
                break;
            default:
                // For any other type the target must be an Activity, as the cast below requires.
                Context context = (Context) this.target;
                MediaPlayer player = PlayerHolder.player;
                // The broadcast's action is decoded, and its data is the URI the scan returned.
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                Activity activity = (Activity) context;
                activity.sendBroadcast(intent);
                // Closes the loading dialog that DialogUtils must have created earlier.
                DialogUtils.loadingDialog.dismiss();
                Alerter alert = Alerter.create(activity);
                alert.setTitle(R.string.str00f8);
                // Concatenating with an empty literal turns a null text into the word "null"
                // rather than throwing.
                alert.setText("" + text);
                alert.setBackgroundColor(context.getResources().getColor(R.color.success));
                alert.show();
                break;
        }
    }

    public PictureSketchScanListener(Context context, String str, int i) {
        this.type = i;
        this.target = context;
        this.text = str;
    }
}
