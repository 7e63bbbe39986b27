/*
 * setAdapter replaces all children with one view per adapter item. onMeasure measures every child
 * and runs flow without placing anything to get the total height, and onLayout runs the same flow
 * with placing on, so both passes use one wrapping rule and agree on the rows.
 */
package com.ralverel.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.ui.widget.ViewListAdapter;

// Lays out one view per adapter item from left to right, starting a new row when the current one is full.
public class AutoFlowLayout extends ViewGroup {

    public AutoFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(ViewListAdapter<?> adapter) {
        removeAllViews();
        // Views are built anew from getView on every call and never reused; the number of children
        // follows the size of the items list.
        for (int i = 0; i < adapter.items.size(); i++) {
            addView(adapter.getView(i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        // Children are measured against the parent's own specs, so the wrap width is the spec size
        // minus the side paddings.
        int height = flow(MeasureSpec.getSize(widthMeasureSpec), false);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l, true);
    }

    private int flow(int width, boolean place) {
        int right = width - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // GONE children take no space and start no new row.
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Wraps only when the row already has a child, so a child wider than the row still
            // gets a row of its own; with right = 300, x = 200 and a 150-wide child, 350 > 300
            // moves it to x = left padding and y + rowHeight.
            if (x > getPaddingLeft() && x + child.getMeasuredWidth() > right) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            if (place) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The last row's height is added here; with no visible children the result is just top
        // plus bottom padding.
        return y + rowHeight + getPaddingBottom();
    }
}
