/*
 * Reacts to the end of a task, reported through the StateListener reset callback. It hides the
 * progress bar, dismisses the dialog, and asks the media scanner to index the file at external
 * storage path plus folder name plus the entered name. When the scan completes, it broadcasts an
 * intent carrying the scanned Uri and shows a success Alerter naming the saved path. The context
 * is cast to Activity in both places, so it must be an Activity. Progress updates to
 * onStateChanged are ignored.
 */
package app.color2;

import paths.PathBuilder;
import app.task.api.ProgressCallback;
import app.task.api.StateListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.url.Util;

import com.edou.toolschenzhi.R;
import com.google.android.material.textfield.TextInputEditText;

import app.ui.alert.Alerter;

import strings.StringDecoder;

public class MediaScanCallback implements StateListener {

    public final AlertDialog dialog;
    public final ProgressBar progressBar;
    public final String folderName;
    public final TextInputEditText nameInput;
    public final Context context;

    public MediaScanCallback(ProgressBar progressBar, AlertDialog dialog, Context context, String val, TextInputEditText nameInput) {
        this.progressBar = progressBar;
        this.dialog = dialog;
        this.context = context;
        this.folderName = val;
        this.nameInput = nameInput;
    }

    @Override
    public void onStateChanged(ProgressCallback progressCallback) {
    }

    @Override
    public void onReset() {
        this.progressBar.setVisibility(View.GONE);
        this.dialog.dismiss();
        // The scanned path is a plain concatenation of the three parts, with no separator added
        // between them.
        MediaScannerConnection.scanFile((Activity) this.context, new String[]{FileUtils.getExternalStoragePath().concat(this.folderName) + ((Object) this.nameInput.getText())}, null, new MediaScannerConnection.OnScanCompletedListener() {
            @Override
            public void onScanCompleted(String str, Uri uri) {
                Intent intent = new Intent(StringDecoder.decode(""));
                // The Uri given by the scanner is forwarded as-is in the broadcast intent.
                intent.setData(uri);
                ((Activity) MediaScanCallback.this.context).sendBroadcast(intent);
                Alerter alerterCreate = Alerter.create((Activity) MediaScanCallback.this.context);
                // The message is the str00f8 text, then str015c, then the folder and the entered
                // name, appended in that order.
                alerterCreate.setText(PathBuilder.newBuilder(alerterCreate, R.string.str00f8).append(MediaScanCallback.this.context.getString(R.string.str015c)).append(MediaScanCallback.this.folderName).append((Object) MediaScanCallback.this.nameInput.getText()).toString());
                Util.applyColor(MediaScanCallback.this.context, R.color.success, alerterCreate);
            }
        });
    }
}
