/*
 * Draws a looping loading ring. onMeasure sizes the circle at 80% of the shorter side, with a
 * stroke one tenth of its diameter. onDraw paints a faint white track and a blue arc whose length
 * grows and shrinks once per second, with a filled dot at each end. The animation depends only on
 * time elapsed since construction, and onDraw calls invalidate while the view is shown so that
 * frames keep coming.
 */
package com.ralverel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 液态圆形进度条
 */
public class LiquidCircleView extends View {

    /**
     * The new Paint for circle.
     */
    public Paint paint;

    /**
     * The view Width and height.
     */
    public float viewWidth, viewHeight;

    /**
     * The Stroke width.
     */
    public float strokeWidth;

    /**
     * The Circle's Diameter.
     */
    public float circleDiameter;

    /**
     * The view Constructor.
     *
     * @see View#View(Context, AttributeSet)
     */
    public LiquidCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setAntiAlias(true);
        // Field initializers, including arcBounds = null, run before this body, so this assignment
        // is what lets onMeasure write into arcBounds.
        arcBounds = new RectF();
        startTime = System.currentTimeMillis();
    }

    public long startTime = 0;

    public RectF arcBounds = null;

    @Override
    public void onDraw(Canvas canvas) {
        long nowTime = System.currentTimeMillis();
        paint.setColor(Color.WHITE);
        paint.setAlpha(240);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(viewWidth / 2, viewHeight / 2, circleDiameter / 2, paint);

        paint.setAlpha(255);
        paint.setColor(0xff5187f4);
        //一次进度条动画的时间
        int animationTime = 1000;
        //每次转的角度
        float startAngle = (nowTime - startTime) % animationTime * 1.0f / animationTime * 360;
        // The phase runs from 0 to 360 each second. The sweep rises to 180 at half a second and
        // falls back to 0. Subtracting 90 moves zero to the top, since Canvas angles start at
        // three o'clock. At 250 ms the phase is 90 and the sweep is 90, so the arc spans -45 to 45
        // degrees.
        float sweepAngle = startAngle >= 180 ? 360 - startAngle : startAngle;
        startAngle = startAngle - 90;
        canvas.drawArc(arcBounds, startAngle - sweepAngle / 2, sweepAngle, false, paint);

        //计算两边圆圈的坐标
        float startX, startY, endX, endY;
        // Since sin(θ+90) equals cos θ and -cos(θ+90) equals sin θ, these are the canvas points at
        // the arc's start and end angles, on the circle the stroke follows.
        startX = (float) ((circleDiameter / 2) * Math.sin((startAngle - sweepAngle / 2 + 90) * Math.PI / 180) + viewWidth / 2);
        startY = (float) ((viewHeight / 2) - (circleDiameter / 2) * Math.cos((startAngle - sweepAngle / 2 + 90) * Math.PI / 180));

        endX = (float) ((circleDiameter / 2) * Math.sin((startAngle + sweepAngle / 2 + 90) * Math.PI / 180) + viewWidth / 2);
        endY = (float) ((viewHeight / 2) - (circleDiameter / 2) * Math.cos((startAngle + sweepAngle / 2 + 90) * Math.PI / 180));

        //设置画笔画的是圆点
        paint.setStyle(Paint.Style.FILL);
        // Each dot's radius is half the stroke width, so the dots round off the arc's ends.
        canvas.drawCircle(startX, startY, strokeWidth / 2, paint);
        canvas.drawCircle(endX, endY, strokeWidth / 2, paint);

        //刷新界面
        if (isShown()) {
            // Redraws continuously only while visible; once the view is hidden the animation stops
            // until something else invalidates it.
            invalidate();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        viewWidth = getMeasuredWidth();
        viewWidth = getMeasuredWidth();
        viewHeight = getMeasuredHeight();
        //取长宽中较小的一个
        float shortSize = viewWidth < viewHeight ? viewWidth : viewHeight;

        //计算圆圈应该画的直径 算比较小一边的80%
        circleDiameter = shortSize * 0.8f;

        //计算圆圈画的直径边界 也就是外切矩阵的的四个点坐标
        arcBounds.left = (viewWidth - circleDiameter) / 2;
        // A 500 by 300 view gives a diameter of 240 and bounds of left 130, right 370, top 30 and
        // bottom 270, with a stroke width of 24.
        arcBounds.right = (viewWidth + circleDiameter) / 2;
        arcBounds.top = (viewHeight - circleDiameter) / 2;
        arcBounds.bottom = (viewHeight + circleDiameter) / 2;

        //计算线条的宽度
        strokeWidth = circleDiameter / 10;
    }

}
