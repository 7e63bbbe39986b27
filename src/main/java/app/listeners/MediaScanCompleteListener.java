/*
 * Reacts to the end of a media scan of a saved file. Kind 0 defers entirely to QRCodeActivity,
 * passing the stored owner, view and path along with the scanned path and URI. Every other kind
 * broadcasts an intent carrying the scanned URI, closes the shared loading dialog and shows a
 * success banner naming the saved path.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import app.color2.DialogUtils;
import app.ui.alert.Alerter;

import com.edou.toolschenzhi.R;
import com.ralverel.app.QRCodeActivity;

import java.util.Objects;

import strings.StringDecoder;

public final class MediaScanCompleteListener implements MediaScannerConnection.OnScanCompletedListener {
    public final int kind;
    public final Object owner;
    public final View view;
    public final String path;

    public MediaScanCompleteListener(Object owner, View view, String path, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
        this.path = path;
    }

    @Override
    public final void onScanCompleted(String s, Uri uri) {
        switch (kind) {
            case 0:
                QRCodeActivity.showSaveSuccess((QRCodeActivity) this.owner, this.view, this.path, s, uri);
                break;
            default:
                // The stored view's context must be an Activity, or this cast throws before any
                // broadcast or banner happens.
                Activity activity = (Activity) this.view.getContext();
                Objects.requireNonNull(activity);
                Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                ((Activity) view.getContext()).sendBroadcast(intent);
                // DialogUtils.loadingDialog is shared static state, so a loading dialog must have
                // been assigned there before the scan finishes.
                DialogUtils.loadingDialog.dismiss();
                Alerter alertBanner = Alerter.create((Activity) view.getContext());
                alertBanner.setTitle(R.string.str00f8);
                // The banner text is a resource string with the stored path appended directly
                // after it, with no separator added.
                alertBanner.setText(activity.getString(R.string.str015c) + path);
                alertBanner.setBackgroundColor(activity.getResources().getColor(R.color.success));
                alertBanner.show();
                break;
        }
    }
}
