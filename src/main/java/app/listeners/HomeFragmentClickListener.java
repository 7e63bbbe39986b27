/*
 * Sends a click to one of eight static handlers, seven on activities and the last on
 * Home2Fragment, picked by type. The target is stored untyped and cast in the matching case, so
 * the caller must pair each type with the right class. Types 0 to 6 have their own case, and any
 * other value goes to Home2Fragment's card 5 handler.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.VideoSearchActivity;
import com.ralverel.app.VipVideoActivity;
import com.ralverel.app.Wallpaper1Activity;
import com.ralverel.app.WallpaperActivity;
import com.ralverel.app.fragment.Home2Fragment;
import com.ralverel.app.SplitWordActivity;
import com.ralverel.app.TransactionActivity;
import com.ralverel.app.Utf8Activity;

// 各 Activity 及首页Fragment的点击监听器
public final class HomeFragmentClickListener implements View.OnClickListener {
    /**
     * Holds either an activity or a fragment depending on type, so it is typed Object and cast per
     * case.
     */
    public final Object target;
    public final int type;

    public HomeFragmentClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                SplitWordActivity.dispatchCopyClick((SplitWordActivity) target, view);
                break;
            case 1:
                TransactionActivity.showRightLanguageMenu((TransactionActivity) target, view);
                break;
            case 2:
                Utf8Activity.decodeUrlInput((Utf8Activity) target, view);
                break;
            case 3:
                VideoSearchActivity.onBackClick((VideoSearchActivity) target, view);
                break;
            case 4:
                VipVideoActivity.onOptionClick((VipVideoActivity) target, view);
                break;
            case 5:
                Wallpaper1Activity.onActionClick((Wallpaper1Activity) target, view);
                break;
            case 6:
                WallpaperActivity.onNavigationClick((WallpaperActivity) target, view);
                break;
            // Every type above 6, and any negative one, ends here; for example, type 7 needs a
            // Home2Fragment target.
            default:
                Home2Fragment.onCard5Click((Home2Fragment) target, view);
                break;
        }
    }
}
