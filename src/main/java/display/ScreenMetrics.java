/*
 * Singleton helper that reads window layout values through a view's visible display frame.
 */
package display;

import android.graphics.Rect;
import android.view.View;

public final class ScreenMetrics {
    public static final ScreenMetrics INSTANCE = new ScreenMetrics();

    // Height above the window's visible frame (the status bar).
    public int getVerticalOffset(View view) {
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        return frame.top;
    }
}
