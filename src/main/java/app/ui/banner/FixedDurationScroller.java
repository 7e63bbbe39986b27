/*
 * A Scroller whose scrolls all last the duration given to the constructor, ignoring any duration
 * the caller asks for.
 */
package app.ui.banner;

import android.widget.Scroller;

public class FixedDurationScroller extends Scroller {
    /**
     * The 800 initializer is always overwritten by the constructor's argument.
     */
    public int duration = 800; // 设置固定的滚动时间

    public FixedDurationScroller(android.content.Context context, int duration) {
        super(context);
        this.duration = duration;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // A request for 250 ms still runs for this.duration, for example 800 if that was passed
        // in.
        super.startScroll(startX, startY, dx, dy, this.duration); // 使用固定的滚动时间
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy) {
        super.startScroll(startX, startY, dx, dy, this.duration); // 使用固定的滚动时间
    }
}
