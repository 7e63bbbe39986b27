package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.view.View;

import app.color2.DialogUtils;
import app.picture.WebPictureItem;
import strings.StringDecoder;
import com.edou.toolschenzhi.R;
import com.ralverel.app.GifmakerPictureActivity;
import com.ralverel.app.SgameActivity;
import com.ralverel.app.Wallpaper1Activity;

public final class SavedImageScanListener implements MediaScannerConnection.OnScanCompletedListener {

    public final Object host;
    public final View view;
    public final String savedPath;
    // Selects which adapter callback this shared listener serves.
    public final int mode;

    public SavedImageScanListener(WebPictureItem host, View view, String saved, int mode) {
        this.mode = mode;
        this.host = host;
        this.view = view;
        this.savedPath = saved;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        switch (mode) {
            case 0: {
                GifmakerPictureActivity.Recyclerview1Adapter.SaveTarget t = (GifmakerPictureActivity.Recyclerview1Adapter.SaveTarget) host;
                View view = this.view;
                String path0 = this.savedPath;
                final Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                ((Activity) view.getContext()).sendBroadcast(intent);
                DialogUtils.loadingDialog.dismiss();
                app.ui.alert.OooOOOO_2 alerter = app.ui.alert.OooOOOO_2.OooO00o((Activity) view.getContext());
                alerter.OooO0o0(R.string.str00f8);
                alerter.OooO0Oo(t.adapter.activity.getString(R.string.str015c) + path0);
                alerter.OooO0O0(t.adapter.activity.getResources().getColor(R.color.success));
                alerter.OooO0oO();
                break;
            }
            case 1: {
                SgameActivity.Recyclerview2Adapter.SaveTarget t = (SgameActivity.Recyclerview2Adapter.SaveTarget) host;
                View view = this.view;
                String path0 = this.savedPath;
                final Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                ((Activity) view.getContext()).sendBroadcast(intent);
                DialogUtils.loadingDialog.dismiss();
                app.ui.alert.OooOOOO_2 alerter = app.ui.alert.OooOOOO_2.OooO00o((Activity) view.getContext());
                alerter.OooO0o0(R.string.str00f8);
                alerter.OooO0Oo(t.adapter.activity.getString(R.string.str015c) + path0);
                alerter.OooO0O0(t.adapter.activity.getResources().getColor(R.color.success));
                alerter.OooO0oO();
                break;
            }
            default: {
                Wallpaper1Activity.Recyclerview1Adapter.SaveTarget t = (Wallpaper1Activity.Recyclerview1Adapter.SaveTarget) host;
                View view = this.view;
                String path0 = this.savedPath;
                final Intent intent = new Intent(StringDecoder.decode(""));
                intent.setData(uri);
                ((Activity) view.getContext()).sendBroadcast(intent);
                DialogUtils.loadingDialog.dismiss();
                app.ui.alert.OooOOOO_2 alerter = app.ui.alert.OooOOOO_2.OooO00o((Activity) view.getContext());
                alerter.OooO0o0(R.string.str00f8);
                alerter.OooO0Oo(t.adapter.activity.getString(R.string.str015c) + path0);
                alerter.OooO0O0(t.adapter.activity.getResources().getColor(R.color.success));
                alerter.OooO0oO();
                break;
            }
        }
    }
}
