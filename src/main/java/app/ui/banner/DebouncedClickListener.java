package app.ui.banner;

import android.view.View;

import com.stx.xhb.androidx.XBanner;
import com.stx.xhb.androidx.XBanner.OooO_2.OooO00o;

public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > 1000) { // 1秒内只响应第一次点击
            lastClickTime = currentTime;
            OooO00o listener = (OooO00o) this;
            listener.this$1.this$0.setBannerCurrentItem(listener.val$OooOO0o, true);
            XBanner.OooO0OO_2 itemClickListener = listener.this$1.this$0.mOnItemClickListener;
            XBanner banner = listener.this$1.this$0;
            itemClickListener.OooO00o(banner, banner.mDatas.get(listener.val$OooOO0o), v, listener.val$OooOO0o);
        }
    }
}
