/*
 * run casts target according to type: 2 updates a clock label, 3 and 5 save a picture, and every
 * other value treats target as an ActivityTask.
 */
package tasks;

import com.ralverel.app.ClockActivity;
import com.ralverel.app.DrawActivity;
import com.ralverel.app.PictureLowPolyActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import app.color2.ActivityTask;

// One runnable for several screens; "type" selects which body runs.
public final class TaskRunnable implements Runnable {
    public final Object target;
    public final int type;

    public TaskRunnable(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void run() {
        switch (type) {
            // A new SimpleDateFormat on each tick formats the current time in the default time
            // zone, for example 14:05:09.
            case 2:
                ((ClockActivity) target).tickerView.setText(new SimpleDateFormat("HH:mm:ss").format(new Date()));
                break;
            case 3:
                DrawActivity.callSaveBitmap((DrawActivity) target);
                break;
            case 5:
                PictureLowPolyActivity.callSaveImageToGallery((PictureLowPolyActivity) target);
                break;
            // Any type not listed above lands here, so target must then be an ActivityTask.
            default:
                ActivityTask task = (ActivityTask) target;
                task.prepare();
                // prepare runs on the calling thread and finishes before execute is posted to the
                // UI thread.
                task.activity.runOnUiThread(task::execute);
                break;
        }
    }
}
