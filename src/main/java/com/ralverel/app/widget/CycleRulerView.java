/*
 * Draws a semicircular protractor and lets a touch pick an angle on it. onDraw paints a white
 * upper half disc of radius width/2, centred vertically by arcInset. In a frame translated to the
 * disc's centre it then draws ticks for degrees 1 to 179 with numbers every 10, an outline, a
 * centre mark and a line to indicatorPoint. onTouchEvent turns each down or move position into
 * that point and a whole-degree angle, then invalidates; onDraw shows the angle in a ringed knob
 * below the arc. Both methods read viewWidth, viewHeight, centerX and arcInset, which only onDraw
 * sets, so touches before the first draw see zeros.
 */
package com.ralverel.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.edou.toolschenzhi.R;

import strings.StringDecoder;

import numbers.MathUtils;

public class CycleRulerView extends View {

    /**
     * Size and geometry cached by onDraw and read by onTouchEvent.
     */
    public int viewHeight;
    public int viewWidth;

    //圆半径
    public float centerX;

    /**
     * 半圆到最上端距离
     */
    public float arcInset;

    //刻度数字大小
    public float unitTextSize;
    //右侧文字大小
    public float rightTextSize;

    // 画笔，用于画圆环 线宽
    public float strokeWidth;
    // 底部圆半径
    public float knobRadius;
    // 小圆半径
    public float innerKnobRadius;

    // 当前度数字体大小
    public float valueTextSize;
    // 长刻度长度
    public float longTickLength;

    /**
     * Selected angle in whole degrees. It runs from 0 at the left end of the arc through 90 at the
     * top to 180 at the right; onTouchEvent sets it and onDraw prints it.
     */
    public int angle;

    public CycleRulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Display metrics convert the dp sizes below to pixels once, at construction.
        WindowManager wm = (WindowManager) context.getSystemService(StringDecoder.decode("BAEHHAYZ"));
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);

        //长刻度长度
        longTickLength = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, metrics);
        //刻度数字大小
        unitTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, metrics);

        //底部圆半径
        knobRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46, metrics);
        //小圆半径
        innerKnobRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
        //线宽
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, metrics);

        //当前度数字体大小
        valueTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, metrics);
        //右侧文字大小
        rightTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, metrics);
    }

    /**
     * 绘图方法
     *
     * @param canvas
     */
    @Override
    public void onDraw(Canvas canvas) {
        //获取宽高并计算圆半径
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Half the width serves as the ruler radius, so the arc spans the full view width.
        centerX = (viewWidth) / 2f;

        //绘制大圆角，中心在屏幕底部
        Paint p1 = new Paint();
        p1.setColor(Color.WHITE);
        p1.setAntiAlias(true);
        p1.setStyle(Paint.Style.FILL);
        //背景半圆距离上方距离
        arcInset = (viewHeight - ((viewWidth) / 2f)) / 2f;
        RectF circleRectf = new RectF(0, arcInset, viewWidth, arcInset + viewWidth);
        //画大的半圆
        canvas.drawArc(circleRectf, 180f, 180f, true, p1);

        //清除掉圆中心多余的区域
        Paint p2 = new Paint();
        p2.setAntiAlias(true);
        // SRC_OUT outputs the source multiplied by one minus the destination alpha, so the
        // translucent black appears only where the destination is transparent.
        p2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
        p2.setStyle(Paint.Style.FILL);
        p2.setColor(0x40000000);
        canvas.drawRect(new RectF(0, 0, viewWidth, viewHeight), p2);

        //save()和restore()对效果进行保存和恢复
        canvas.save();
        // The origin moves to the half disc's centre; from here on, negative y points up into the
        // arc.
        canvas.translate(viewWidth / 2, viewHeight - arcInset);

        //刻度线画笔
        Paint ruler = new Paint();
        ruler.setAntiAlias(true);
        ruler.setColor(getResources().getColor(R.color.zts));
        ruler.setStrokeWidth(2);

        //刻度尺上的刻度和数字文字
        Paint rulerTextPaint = new Paint();
        rulerTextPaint.setAntiAlias(true);
        rulerTextPaint.setTextSize(unitTextSize);
        rulerTextPaint.setColor(getResources().getColor(R.color.zts));

        // polarToPoint returns standard math angles and each result is negated, so degree 1 sits
        // at the left end, 90 at the top and 179 at the right. Ticks run inward from the rim. They
        // are half the long length by default, three quarters on odd multiples of 5, and full
        // length with a number on multiples of 10.
        for (int i = 1; i < 180; i++) {
            float startX = centerX;
            //刻度线外端点
            RulerPoint point = polarToPoint(startX, i);
            float endX = point.x;
            float endY = point.y;

            //绘制短刻度线
            float startR = startX - longTickLength / 2;
            //绘制刻度数字
            if (i % 5 == 0) {
                //10的倍数线长一些
                if ((i & 0x1) == 0) {
                    startR = startX - longTickLength;

                    String text = String.valueOf(i);
                    //数字距离刻度线之间的间隙
                    float radius = startX - longTickLength - unitTextSize * 5 / 4;
                    //    (2)计算差值（确定数字在坐标轴底部反向一侧）
                    double angle = Math.abs(90 - i);     //角度
                    // The label lies along a segment tangent to the arc and exactly as long as the
                    // text; x1 and y1 are its horizontal and vertical spans. For i = 30, |90 − 30|
                    // = 60° gives x1 = 0.5·w and y1 ≈ 0.866·w.
                    double textWidth = rulerTextPaint.measureText(text);    //文本宽度
                    double arc = (angle / 180) * Math.PI;    //角度转弧度
                    float y1 = (float) Math.abs(Math.sin(arc) * textWidth);
                    float x1 = (float) Math.abs(Math.cos(arc) * textWidth);

                    //    (3)确定数字距离刻度线的间隙
                    //确定xy所在数字的中心
                    point = polarToPoint(radius, i);
                    float x = point.x;
                    float y = point.y;
                    float pathStartX = 0;
                    float pathStartY = 0;
                    float pathEndX = 0;
                    float pathEndY = 0;
                    // The segment is centred on (−x, −y). Left of the top it climbs to the right,
                    // and right of the top it falls, so text started at the segment's beginning
                    // follows the curve and reads left to right.
                    if (i < 90) {
                        pathStartX = -x - x1 / 2;
                        pathStartY = -y + y1 / 2;
                        pathEndX = -x + x1 / 2;
                        pathEndY = -y - y1 / 2;
                    } else {
                        pathStartX = -x - x1 / 2;
                        pathStartY = -y - y1 / 2;
                        pathEndX = -x + x1 / 2;
                        pathEndY = -y + y1 / 2;
                    }
                    Path path = new Path();
                    path.moveTo(pathStartX, pathStartY);
                    path.lineTo(pathEndX, pathEndY);
                    canvas.drawTextOnPath(text, path, 0, 0, rulerTextPaint);
                } else {
                    startR = startX - longTickLength * 3 / 4;
                }
            }
            // The tick's inner end is at startR and its outer end on the rim at radius centerX,
            // both negated like the label points.
            point = polarToPoint(startR, i);
            canvas.drawLine(-point.x, -point.y, -endX, -endY, ruler);
        }

        //大圆描边画笔
        Paint circleEndStroke = new Paint();
        circleEndStroke.setAntiAlias(true);
        circleEndStroke.setColor(getResources().getColor(R.color.zts));
        circleEndStroke.setStrokeWidth(2);
        circleEndStroke.setStyle(Paint.Style.STROKE);

        // Square of side width centred on the origin. Because arcInset = (height − width/2)/2, the
        // top 2·arcInset − height equals −width/2; with a 1000 × 800 view it spans −500 to 500.
        // With useCenter set, the stroke also draws both radii, which together form the diameter.
        float x = 2 * arcInset;

        RectF circleRect = new RectF();
        circleRect.left = -viewWidth / 2f;
        circleRect.top = x - viewHeight;
        circleRect.right = viewWidth / 2f;
        circleRect.bottom = viewHeight - x;
        //半圆边框
        canvas.drawArc(circleRect, 180f, 180f, true, circleEndStroke);
        //中心竖直刻线
        canvas.drawLine(0, 0, 0, -longTickLength, ruler);

        // The pointer line appears only after a touch has set indicatorPoint.
        if (indicatorPoint != null) {
            canvas.drawLine(0, 0, indicatorPoint.x, indicatorPoint.y, ruler);
        }

        // Back to untranslated view coordinates for the knob and the readout.
        canvas.restore();


        String text = String.valueOf(angle);
        String rightText = String.valueOf(angle % 10);

        //绘制数字
        Paint p3 = new Paint();
        p3.setAntiAlias(true);
        p3.setColor(Color.BLACK);
        p3.setTextSize(valueTextSize);

        float textWidth = p3.measureText(text);

        Rect rect = new Rect();
        p3.getTextBounds(text, 0, text.length(), rect);

        Paint rightPaint = new Paint();
        rightPaint.setAntiAlias(true);
        rightPaint.setColor(0xff666666);
        rightPaint.setTextSize(rightTextSize);
        rightPaint.measureText(rightText);

        Rect rightRect = new Rect();
        rightPaint.getTextBounds(rightText, 0, rightText.length(), rightRect);

        // The knob is centred at 3/5 of the height, computed in integer arithmetic. It gets a
        // white fill of knobRadius, a grey ring of that radius, and a ring in R.color.zts on the
        // smaller innerKnobRadius.
        Paint p4 = new Paint();
        p4.setColor(Color.WHITE);
        p4.setAntiAlias(true);
        p4.setStyle(Paint.Style.FILL);

        Paint p5 = new Paint();
        p5.setAntiAlias(true);
        p5.setColor(0xff999999);
        p5.setStyle(Paint.Style.STROKE);
        p5.setStrokeWidth(strokeWidth);

        //底部圆
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, knobRadius, p4);
        //小圆
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerKnobRadius, p4);
        //底部圆环
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, knobRadius, p5);

        p5.setColor(getResources().getColor(R.color.zts));
        canvas.drawCircle(viewWidth / 2, viewHeight * 3 / 5, innerKnobRadius, p5);

        //画当前数值
        p5.setColor(0xff757575);
        // A baseline at the knob centre plus half the text's bound height centres the number
        // vertically; x subtracts half the measured width.
        canvas.drawText(text, (viewWidth / 2 - textWidth / 2f), (viewHeight * 3 / 5 + rect.height() / 2), p3);
    }

    /**
     * Converts degrees to radians and returns the point at that radius with y = r·sin θ, not
     * flipped; callers negate it to reach the upper arc. Radius 500 at 60° gives (250, ≈433).
     */
    public final RulerPoint polarToPoint(float radius, double theta) {
        theta = theta / 180 * Math.PI;
        double x = radius * Math.cos(theta);
        double y = radius * Math.sin(theta);
        return new RulerPoint((float) x, (float) y);
    }

    /**
     * Tip of the touch pointer in the translated frame; it is null until the first touch.
     */
    public RulerPoint indicatorPoint;

    /**
     * 坐标
     */
    public class RulerPoint {
        /**
         * Mutable coordinate pair; as an inner class, each instance keeps a reference to its
         * CycleRulerView.
         */
        public float x;
        public float y;

        public RulerPoint(float x, float y) {
            this.x = x;
            this.y = y;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append(StringDecoder.decode("KBBT"));
            MathUtils.appendBoth(sb, x, "X0gQQg==");
            return sb.append(y).append(StringDecoder.decode("Lg==")).toString();
        }
    }

    /**
     * 触摸事件
     *
     * @param event 触摸事件
     *              MotionEvent.ACTION_DOWN: 按下
     *              MotionEvent.ACTION_MOVE: 移动
     *              MotionEvent.ACTION_UP: 抬起
     *              MotionEvent.ACTION_CANCEL: 取消
     * @return true: 消费触摸事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for the down event keeps the rest of the gesture, including moves, coming
        // to this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                float x = event.getX();
                float y = event.getY();
                float disX = x - viewWidth / 2f;
                //当前点击坐标是否在半圆下方，是的话y坐标为小于半圆点的所有点以半圆Y坐标为准
                y = y > viewHeight - arcInset ? viewHeight - arcInset : y;
                float disY = y - (viewHeight - arcInset);
                //触摸点方向上半径为centerX的指针端点
                double pointRadius = Math.sqrt((disX * disX + disY * disY));
                // Scales the touch direction to length centerX so the pointer always ends on the
                // rim. For disX = −300 and disY = −400 the length is 500, so with centerX 500 the
                // point stays (−300, −400).
                float xd = (float) (disX / pointRadius * centerX);
                float yd = (float) (disY / pointRadius * centerX);

                indicatorPoint = new RulerPoint(xd, yd);
                // atan sees only the ratio, so the sign of disX picks the side. Up-left at (−100,
                // −100) gives 45, and up-right at (100, −100) gives −45 + 180 = 135. Straight
                // above, disY/0 is −Infinity in float, so atan gives −90, and adding 180 gives 90.
                double arctan = Math.atan(disY / disX);
                int pi = (int) Math.round(arctan / Math.PI * 180);
                angle = pi;
                if (disX >= 0) {
                    angle += 180;
                }
                // Requests a redraw so the pointer line and the number follow the finger.
                invalidate();
            }
            break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                // On release or cancel nothing changes, so the pointer and angle keep their last
                // values.
                event.getX();
                event.getY();
            }
            break;
        }
        return true;
    }

}
