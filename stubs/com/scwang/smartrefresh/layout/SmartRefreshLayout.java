// Stand-in for SmartRefreshLayout 1.x: a FrameLayout that asks for a refresh when its list is pulled past the top and for more when it is pushed past the end.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import app.refresh.listener.RefreshEventListener;
import app.refresh.listener.RefreshListener;

import refresh.RefreshEvent;

public class SmartRefreshLayout extends FrameLayout implements RefreshEvent {
    private RefreshEventListener refreshListener;
    private RefreshListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRefreshListener(RefreshEventListener listener) {
        refreshListener = listener;
    }

    public void setOnLoadMoreListener(RefreshListener listener) {
        loadMoreListener = listener;
    }

    public void autoRefresh() {
        if (!refreshing && refreshListener != null) {
            refreshing = true;
            refreshListener.onFragmentEvent(this);
        }
    }

    /**
     * Ignores success and only clears the flag; the library also closes its header with an
     * animation.
     */
    public void finishRefresh(boolean success) {
        refreshing = false;
    }

    public void finishLoadMore(boolean success) {
        loading = false;
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        return (axes & SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Any leftover upward scroll starts a refresh here, while the library needs the header
        // pulled past a threshold.
        if (dyUnconsumed < 0) {
            autoRefresh();
        } else if (dyUnconsumed > 0 && !loading && loadMoreListener != null) {
            loading = true;
            loadMoreListener.onVideoEvent(this);
        }
    }
}
