/*
 * Click listener that sends a view click to one of nine branches by kind: most forward the target
 * and the view to a static handler on an activity or fragment, while kind 5 treats the target as a
 * Vibrator and starts a vibration pattern directly. Kinds above 7 and negative kinds all reach the
 * ZhiboActivity back handler.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.os.Vibrator;
import android.view.View;

import com.ralverel.app.TransactionActivity;
import com.ralverel.app.Utf8Activity;
import com.ralverel.app.VideoWallpaperActivity;
import com.ralverel.app.VipVideoActivity;
import com.ralverel.app.WebPictureActivity;
import com.ralverel.app.fragment.Home1Fragment;
import com.ralverel.app.fragment.Home2Fragment;
import com.ralverel.app.yellow.ZhiboActivity;

import app.dialog.PlayerHolder;

public final class ViewClickRouter implements android.view.View.OnClickListener {
    public final int kind;
    public final Object target;

    public ViewClickRouter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts the target to the type that kind expects, so the constructor's object
        // and kind have to agree or the click throws ClassCastException.
        switch (kind) {
        case 0: {
            TransactionActivity.showLeftLanguageMenu((TransactionActivity) target, view);
            break;
        }
        case 1: {
            Utf8Activity.handleBackClick((Utf8Activity) target, view);
            break;
        }
        case 2: {
            VideoWallpaperActivity.onPickClick((VideoWallpaperActivity) target, view);
            break;
        }
        case 3: {
            VipVideoActivity.onButtonClick((VipVideoActivity) target, view);
            break;
        }
        case 4: {
            WebPictureActivity.dispatchSearchClick((WebPictureActivity) target, view);
            break;
        }
        case 5: {
            // For kind 5 the target must be a Vibrator; the clicked view is not passed on.
            Vibrator vibrator = (Vibrator) target;
            MediaPlayer player = PlayerHolder.player;
            // Pattern values are milliseconds alternating off and on: wait 100, vibrate 100, wait
            // 100, vibrate 1000, so 1.3 s per cycle; repeat index 0 restarts from the first entry,
            // so it keeps running until cancel() is called on the vibrator.
            vibrator.vibrate(new long[]{100, 100, 100, 1000}, 0);
            break;
        }
        case 6: {
            Home1Fragment.onViewClick((Home1Fragment) target, view);
            break;
        }
        case 7: {
            Home2Fragment.onCard3Click((Home2Fragment) target, view);
            break;
        }
        default: {
            ZhiboActivity.onBackClick((ZhiboActivity) target, view);
            break;
        }
        }
    }
}
