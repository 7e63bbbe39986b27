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
import app.ui.alert.OooOOOO_2;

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
            PictureLowPolyActivity.onImageScanned((PictureLowPolyActivity) target, path, str, uri);
            break;
        }
        default: {
            Context context = (Context) target;
            String message = path;
            MediaPlayer player = PlayerHolder.player;
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(uri);
            Activity activity = (Activity) context;
            activity.sendBroadcast(intent);
            DialogUtils.loadingDialog.dismiss();
            OooOOOO_2 alerter = OooOOOO_2.OooO00o(activity);
            alerter.OooO0o0(R.string.str00f8);
            alerter.OooO0Oo("" + message);
            alerter.OooO0O0(context.getResources().getColor(R.color.success));
            alerter.OooO0oO();
            break;
        }
        }
    }
}
