/*
 * Media scan completion listener with two behaviours chosen by kind. Kind 0 forwards the captured
 * path, scanned path and URI to PictureLowPolyActivity; any other kind broadcasts an intent
 * carrying the scanned URI, dismisses the shared loading dialog and shows a success alert whose
 * text is the path captured at construction.
 */
package app.listeners;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.edou.toolschenzhi.R;
import com.ralverel.app.PictureLowPolyActivity;

import app.color2.DialogUtils;
import app.dialog.PlayerHolder;
import strings.StringDecoder;
import app.ui.alert.Alerter;

public final class ScanCompleteNotifier implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object target;
    public final String path;

    public ScanCompleteNotifier(Context context, String str, int i) {
        this.kind = i;
        this.target = context;
        this.path = str;
    }

    @Override
    public final void onScanCompleted(String str, Uri uri) {
        switch (kind) {
        case 0: {
            PictureLowPolyActivity.callFinishScan((PictureLowPolyActivity) target, path, str, uri);
            break;
        }
        default: {
            Context context = (Context) target;
            String message = path;
            MediaPlayer player = PlayerHolder.player;
            // The intent action comes from a decoded string, and its data is the URI the scanner
            // returned, which is null when the scan failed.
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(uri);
            // The context must be an Activity for this branch; the cast throws otherwise.
            Activity activity = (Activity) context;
            activity.sendBroadcast(intent);
            // DialogUtils.loadingDialog is a shared static field; if it is still null when the
            // scan completes, this call throws NullPointerException.
            DialogUtils.loadingDialog.dismiss();
            Alerter alerter = Alerter.create(activity);
            alerter.setTitle(R.string.str00f8);
            // Concatenating with "" turns a null path into the text "null" instead of passing null
            // to the alert.
            alerter.setText("" + message);
            alerter.setBackgroundColor(context.getResources().getColor(R.color.success));
            alerter.show();
            break;
        }
        }
    }
}
