package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import com.edou.toolschenzhi.R;
import com.ralverel.app.DeWatermarkActivity;

import java.util.Objects;

import app.text.PathBuilder;
import app.color2.DialogUtils;
import app.ui.alert.OooOOOO_2;
import strings.StringDecoder;

public final class DeWatermarkScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final DeWatermarkActivity.ImageSaveTarget eve;
    public final View child;
    public final String finalPath;

    public DeWatermarkScanListener(DeWatermarkActivity.ImageSaveTarget target, View view, String str) {
        this.eve = target;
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
        OooOOOO_2 create = OooOOOO_2.OooO00o((Activity) this.child.getContext());
        create.OooO0Oo(PathBuilder.builderWithString(create, R.string.str00f8).append(this.eve.host.getString(R.string.str015c)).append(this.finalPath).toString());
        create.OooO0O0(this.eve.host.getResources().getColor(R.color.success));
        create.OooO0oO();
    }
}
