/*
 * Finishes an image save for the Avatar1Activity adapter once the media scanner has indexed the
 * file. It broadcasts an intent with the scanned uri, dismisses the shared loading dialog and
 * shows a success alert. The steps match DeWatermarkScanListener, but the host is reached through
 * eve.outer.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.edou.toolschenzhi.R;
import com.ralverel.app.Avatar1Activity;

import java.util.Objects;

import paths.PathBuilder;
import app.color2.DialogUtils;
import app.ui.alert.Alerter;
import strings.StringDecoder;

public final class ShareScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final Avatar1Activity.Recyclerview1Adapter.ImageSaveTarget eve;
    public final View child;
    public final String finalPath;

    public ShareScanListener(Avatar1Activity.Recyclerview1Adapter.ImageSaveTarget eve, View view, String str) {
        this.eve = eve;
        this.child = view;
        this.finalPath = str;
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        Objects.requireNonNull(this.eve);
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setData(uri);
        ((Activity) this.child.getContext()).sendBroadcast(intent);
        DialogUtils.loadingDialog.dismiss();
        Alerter create = Alerter.create((Activity) this.child.getContext());
        create.setText(PathBuilder.newBuilder(create, R.string.str00f8).append(this.eve.outer.host.getString(R.string.str015c)).append(this.finalPath).toString());
        create.setBackgroundColor(this.eve.outer.host.getResources().getColor(R.color.success));
        create.show();
    }
}
