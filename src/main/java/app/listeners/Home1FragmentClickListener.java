/*
 * Sends a click to one of four static handlers by type: 0 to VideoWallpaperActivity, 1 to
 * VipVideoBrowserActivity, 2 to Home1Fragment, and any other value to Home2Fragment's card 4
 * handler.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.VideoWallpaperActivity;
import com.ralverel.app.VipVideoBrowserActivity;
import com.ralverel.app.fragment.Home1Fragment;
import com.ralverel.app.fragment.Home2Fragment;

// Home1Fragment和VideoWallpaperActivity的点击监听器（Object目标）
public final class Home1FragmentClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Holds either an activity or a fragment, so it is typed Object. The cast in each case must
     * match the type, or the click throws ClassCastException.
     */
    public final Object target;
    
    public Home1FragmentClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                VideoWallpaperActivity.onApplyClick((VideoWallpaperActivity) target, view);
                break;
            case 1:
                VipVideoBrowserActivity.onActionClick((VipVideoBrowserActivity) target, view);
                break;
            case 2:
                Home1Fragment.onActionClick((Home1Fragment) target, view);
                break;
            default:
                Home2Fragment.onCard4Click((Home2Fragment) target, view);
                break;
        }
    }
}
