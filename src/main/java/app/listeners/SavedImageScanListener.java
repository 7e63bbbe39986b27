/*
 * Runs after the media scanner indexes a saved image. It sends a broadcast Intent with the file's
 * Uri, closes the shared loading dialog, and shows a success Alerter whose text ends with the
 * saved path. All three mode branches run the same steps; the mode only mirrors the
 * BitmapSaveRunnable branch that created the listener. The view's context must be an Activity for
 * the casts to succeed.
 */
package app.listeners;

import app.ui.alert.Alerter;
import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import app.color2.DialogUtils;
import com.bumptech.glide.request.target.SimpleTarget;
import strings.StringDecoder;
import com.edou.toolschenzhi.R;

public final class SavedImageScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Object host;
    public final View view;
    /**
     * Path that BitmapSaveRunnable got from DialogUtils.saveBitmap, appended to the success
     * message.
     */
    public final String savedPath;
    // Selects which adapter callback this shared listener serves.
    public final int mode;

    public SavedImageScanListener(SimpleTarget host, View view, String saved, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
        this.savedPath = saved;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        switch (mode) {
            case 0: {
                // The same context serves strings, colors, the broadcast and the Alerter.
                Activity activity = (Activity) this.view.getContext();
                final Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                ((Activity) view.getContext()).sendBroadcast(intent);
                // Closed here on success; BitmapSaveRunnable closes it itself when saving returns
                // null.
                DialogUtils.loadingDialog.dismiss();
                Alerter alerter = Alerter.create((Activity) view.getContext());
                alerter.setTitle(R.string.str00f8);
                // The path follows the message string directly, with no separator added.
                alerter.setText(activity.getString(R.string.str015c) + savedPath);
                alerter.setBackgroundColor(activity.getResources().getColor(R.color.success));
                alerter.show();
                break;
            }
            // Same steps as mode 0.
            case 1: {
                Activity activity = (Activity) this.view.getContext();
                final Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                ((Activity) view.getContext()).sendBroadcast(intent);
                DialogUtils.loadingDialog.dismiss();
                Alerter alerter = Alerter.create((Activity) view.getContext());
                alerter.setTitle(R.string.str00f8);
                alerter.setText(activity.getString(R.string.str015c) + savedPath);
                alerter.setBackgroundColor(activity.getResources().getColor(R.color.success));
                alerter.show();
                break;
            }
            // Same steps for mode 2 and any other value.
            default: {
                Activity activity = (Activity) this.view.getContext();
                final Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                ((Activity) view.getContext()).sendBroadcast(intent);
                DialogUtils.loadingDialog.dismiss();
                Alerter alerter = Alerter.create((Activity) view.getContext());
                alerter.setTitle(R.string.str00f8);
                alerter.setText(activity.getString(R.string.str015c) + savedPath);
                alerter.setBackgroundColor(activity.getResources().getColor(R.color.success));
                alerter.show();
                break;
            }
        }
    }
}
