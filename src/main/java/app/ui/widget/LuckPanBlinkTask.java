/*
 * Toggles the pan's rotate flag, redraws, and reposts itself every delayTime ms, so the blinking
 * continues until the callback is removed.
 */
package app.ui.widget;

import com.ralverel.app.widget.LuckPanLayout;

public class LuckPanBlinkTask implements Runnable {
    public final LuckPanLayout layout;

    public LuckPanBlinkTask(LuckPanLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.rotateFlag = !layout.rotateFlag;
        layout.invalidate();
        layout.postDelayed(this, layout.delayTime);
    }
}
