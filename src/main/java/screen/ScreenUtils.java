/*
 * Singleton helpers that read display metrics from a Context: the full screen size and the status
 * bar height.
 */
package screen;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

public final class ScreenUtils {
    public static final ScreenUtils INSTANCE = new ScreenUtils();

    /**
     * getRealSize includes system decorations such as the navigation bar.
     */
    public Point getScreenSize(Context context) {
        Point size = new Point();
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getRealSize(size);
        return size;
    }

    public int getStatusBarHeight(Context context) {
        Resources resources = context.getResources();
        // Looks up the platform's own dimension by name. getIdentifier returns 0 when it is
        // absent, and the height is then 0.
        int id = resources.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
