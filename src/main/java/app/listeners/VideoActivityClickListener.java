/*
 * Sends a click to one of five static handlers on different activities, picked by the type given
 * with the activity: 0 SpecialTextActivity, 1 VideoWallpaperActivity, 2 VipVideoActivity, 3
 * WebCodeActivity, and any other value VideoActivity.
 */
package app.listeners;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.ralverel.app.SpecialTextActivity;
import com.ralverel.app.VideoWallpaperActivity;
import com.ralverel.app.VipVideoActivity;
import com.ralverel.app.WebCodeActivity;
import com.ralverel.app.yellow.VideoActivity;

// 各 Activity 的点击监听器，按 type 分发
public final class VideoActivityClickListener implements View.OnClickListener {
    public final int type;
    /**
     * Stored as Object and cast in each case, so an activity that does not match its type throws
     * ClassCastException on click rather than at construction.
     */
    public final Object activity;
    
    public VideoActivityClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
    
    @Override
    public void onClick(View view) {
        switch (type) {
            case 0:
                SpecialTextActivity.onOptionClick((SpecialTextActivity) activity, view);
                break;
            case 1:
                VideoWallpaperActivity.onBackClick((VideoWallpaperActivity) activity, view);
                break;
            case 2:
                VipVideoActivity.onConfirmClick((VipVideoActivity) activity, view);
                break;
            case 3:
                WebCodeActivity.onFabClick((WebCodeActivity) activity, view);
                break;
            default:
                VideoActivity.onActionClick((VideoActivity) activity, view);
                break;
        }
    }
}
