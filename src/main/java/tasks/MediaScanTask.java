/*
 * run casts target to the activity its type expects and calls that activity's static save method.
 */
package tasks;

import com.ralverel.app.AvatarMakeActivity;
import com.ralverel.app.PictureBlurActivity;

// Background save job of several screens; "type" selects which body runs.
public final class MediaScanTask implements Runnable {
    public final Object target;
    public final int type;

    public MediaScanTask(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        // Type 3 needs an AvatarMakeActivity and type 4 a PictureBlurActivity; a wrong target
        // throws ClassCastException, and any other type does nothing.
        switch (type) {
            case 3:
                AvatarMakeActivity.callSaveRelativeLayout((AvatarMakeActivity) target);
                break;
            case 4:
                PictureBlurActivity.dispatchSaveBitmap((PictureBlurActivity) target);
                break;
        }
    }
}
