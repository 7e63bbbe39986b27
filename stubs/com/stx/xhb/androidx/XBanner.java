// Stand-in for XBanner: a ViewPager showing one page per item, reporting page clicks to its item listener.
package com.stx.xhb.androidx;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

import app.ui.banner.DebouncedClickListener;

public class XBanner extends FrameLayout {
    public List<Object> mDatas = new ArrayList<>();
    public OnItemClickListener mOnItemClickListener;
    private final ViewPager viewPager;

    public XBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.setAdapter(new XBannerPageAdapter());
        addView(viewPager);
    }

    public void setBannerCurrentItem(int position, boolean smoothScroll) {
        viewPager.setCurrentItem(position, smoothScroll);
    }

    public interface OnItemClickListener {
        void onItemClick(XBanner banner, Object model, View view, int position);
    }

    public class XBannerPageAdapter extends PagerAdapter {
        public final XBanner banner = XBanner.this;

        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page is a plain TextView showing the item's String.valueOf, whereas the real
            // XBanner inflates a page layout and hands it to the app's image-loading callback.
            TextView page = new TextView(container.getContext());
            page.setText(String.valueOf(mDatas.get(position)));
            page.setOnClickListener(new PageClickListener(position));
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        /**
         * Adds no onClick of its own, so a click does only what DebouncedClickListener does.
         */
        public class PageClickListener extends DebouncedClickListener {
            public final XBannerPageAdapter adapter = XBannerPageAdapter.this;
            public final int position;

            public PageClickListener(int position) {
                this.position = position;
            }
        }
    }
}
