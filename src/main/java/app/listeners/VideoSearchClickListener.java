/*
 * Sends a click to one of three static handlers by type: 0 to VideoSearchActivity's search, 1 to
 * VipVideoActivity, and any other value to Home2Fragment's card 6 handler. The untyped target must
 * be of the class its case casts to.
 */
package app.listeners;

import android.view.View;

import com.ralverel.app.VideoSearchActivity;
import com.ralverel.app.VipVideoActivity;
import com.ralverel.app.fragment.Home2Fragment;

// 视频搜索和Fragment点击监听器（Object target）
public final class VideoSearchClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    
    public VideoSearchClickListener(Object target, int type) {
        this.target = target;
        this.type = type;
    }
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                VideoSearchActivity.onSearchClick((VideoSearchActivity) target, view);
                break;
            case 1:
                VipVideoActivity.onButtonClick((VipVideoActivity) target, view);
                break;
            default:
                Home2Fragment.onCard6Click((Home2Fragment) target, view);
                break;
        }
    }
}
