/*
 * Handles a banner page click at most once per second: it scrolls the banner to the clicked page
 * and reports that page's data to the banner's item click listener.
 */
package app.ui.banner;

import android.view.View;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.XBanner.XBannerPageAdapter.PageClickListener;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Only accepted clicks update lastClickTime, and the gap must exceed 1000 ms: with one
        // accepted at t, clicks at t+600 and t+1000 are ignored, and one at t+1001 passes.
        if (currentTime - lastClickTime > 1000) { // 1秒内只响应第一次点击
            lastClickTime = currentTime;
            // Subclasses must be PageClickListener instances, or this cast throws.
            PageClickListener listener = (PageClickListener) this;
            listener.adapter.banner.setBannerCurrentItem(listener.position, true);
            XBanner.OnItemClickListener itemClickListener = listener.adapter.banner.mOnItemClickListener;
            XBanner banner = listener.adapter.banner;
            itemClickListener.onItemClick(banner, banner.mDatas.get(listener.position), v, listener.position);
        }
    }
}
