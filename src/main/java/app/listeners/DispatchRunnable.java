/*
 * Runs a static runPosted method on one of three targets chosen by mode: the EmoticonActivity
 * adapter for 0, PictureSketchActivity for 1, and PictureWaterActivity otherwise. The Object
 * target is cast at run time, so its type must match the mode.
 */
package app.listeners;

import com.ralverel.app.EmoticonActivity;
import com.ralverel.app.PictureSketchActivity;
import com.ralverel.app.PictureWaterActivity;

public final class DispatchRunnable implements Runnable {

    public final Object target;

    // Selects which target this shared runnable serves.
    public final int mode;

    public DispatchRunnable(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                EmoticonActivity.Recyclerview1Adapter.runPosted((EmoticonActivity.Recyclerview1Adapter) target);
                break;
            case 1:
                PictureSketchActivity.runPosted((PictureSketchActivity) target);
                break;
            // For example, mode 2 and mode 5 both reach PictureWaterActivity.
            default:
                PictureWaterActivity.runPosted((PictureWaterActivity) target);
                break;
        }
    }
}
