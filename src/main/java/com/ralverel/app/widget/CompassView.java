/*
 * Draws a compass dial centred in the view: a fixed outer ring with a top marker, a central
 * readout of the heading, an inner arc split at the heading, and a ring of ticks and labels that
 * turns together with a pointer. setDirectionAngle stores the heading in direction and asks for a
 * redraw only when it differs from the last value kept in ad. onDraw reads direction on every
 * pass. All drawing happens in onDraw through a chain of translate and rotate calls on one canvas,
 * so the order of those calls decides where each later shape lands.
 */
package com.ralverel.app.widget;

import app.url.Util;

import paths.PathBuilder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.edou.toolschenzhi.R;

import app.color2.DisplayUnits;

import strings.StringDecoder;

public class CompassView extends View {

    /**
     * Heading in degrees read by onDraw. The dial turns by minus this value, so the mark under the
     * fixed top marker equals it; for example, 90 brings the dial's 90 mark to the top.
     */
    public float direction = 0;
    /**
     * Last heading that triggered a redraw, compared in setDirectionAngle so repeated values
     * request nothing.
     */
    public float ad = 0;
    /**
     * Canvas of the current onDraw pass, kept so every step below works on the same transformed
     * canvas.
     */
    public Canvas canvas;
    //90度标记文字大小
    public final int CIRCLE_TEXT_SIZE = DisplayUnits.spToPx(getContext(), 11);
    //中心文字大小
    public final int CENTER_TEXT_SIZE = DisplayUnits.spToPx(getContext(), 60);
    //刻度数字大小
    public final int DEGREE_TEXT_SIZE = DisplayUnits.spToPx(getContext(), 7);
    /**
     * These pixel sizes are fixed once per instance. Field initialisers run after the View
     * constructor returns, so getContext() is already set here. The inner radius carries the
     * coloured arc, the pointer base and the ticks.
     */
    public final int COMPASS_INNER_RADIUS = DisplayUnits.dpToPx(getContext(), 113);
    /**
     * The outer ring sits 34 dp outside the inner one and carries the two grey arcs and the fixed
     * top marker.
     */
    public final int COMPASS_OUTER_RADIUS = COMPASS_INNER_RADIUS + DisplayUnits.dpToPx(getContext(), 34);

    public final int ARC_STROKE_WIDTH = DisplayUnits.dpToPx(getContext(), 2);
    public final int THIN_STROKE_WIDTH = DisplayUnits.dpToPx(getContext(), 1);

    /**
     * Ticks start this far inside the inner radius and run TICK_LENGTH further toward the centre.
     */
    public final int FIRST_TICK_OFFSET = DisplayUnits.dpToPx(getContext(), 6);
    public final int TICK_LENGTH = DisplayUnits.dpToPx(getContext(), 11);
    public final int TICK_WIDTH = DisplayUnits.dpToPx(getContext(), 1.1f);
    public final int BOLD_TICK_WIDTH = DisplayUnits.dpToPx(getContext(), 1.3f);

    public final int COMPASS_ARROW_WIDTH = DisplayUnits.dpToPx(getContext(), 19);
    public final int COMPASS_POINTER_WIDTH = DisplayUnits.dpToPx(getContext(), 22);

    /**
     * Shared bounds buffer, refilled by each text measurement in onDraw.
     */
    public final Rect textRect = new Rect();

    //绘制中心位置
    @Override
    public void onDraw(Canvas canvas) {
        // Each pass redraws everything from scratch. The shapes depend only on direction and on
        // the rotations applied so far in this method.
        super.onDraw(canvas);
        this.canvas = canvas;
        // After the background fill, the translate below puts the origin at the view centre, so
        // every radius that follows is measured from there.
        canvas.drawColor(getResources().getColor(R.color.backgroundColor));
        //设置中心点在显示界面的中央
        this.canvas.translate(this.canvas.getWidth() / 2, this.canvas.getHeight() / 2);
        Paint paint = new Paint();

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.argb(255, 50, 50, 50));
        paint.setStrokeWidth(THIN_STROKE_WIDTH);
        //外框剩余可绘制的圆弧
        RectF compassRectFOuter = new RectF(-COMPASS_OUTER_RADIUS, -COMPASS_OUTER_RADIUS,
                COMPASS_OUTER_RADIUS, COMPASS_OUTER_RADIUS);
        // Android arc angles run clockwise from the positive x axis. These two arcs therefore
        // cover -83° to 57° and 123° to 263°, leaving a 66° gap at the bottom and a 14° gap at the
        // top where the marker sits.
        this.canvas.drawArc(compassRectFOuter, -83f, 140f, false, paint);
        this.canvas.drawArc(compassRectFOuter, 123f, 140f, false, paint);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(255, 50, 50, 50));
        Path clinometerPath = new Path();
        // Filled triangle on the outer ring with its apex pointing up. The height term is sqrt(w²
        // − (w/2)²), about the height of an equilateral triangle of side w. For w = 38 px,
        // (w/2·w)/2 in ints is 361, and sqrt(1444 − 361) ≈ 32.9 rounds to 33.
        clinometerPath.moveTo(-COMPASS_ARROW_WIDTH / 2, -COMPASS_OUTER_RADIUS + THIN_STROKE_WIDTH);
        clinometerPath.lineTo(COMPASS_ARROW_WIDTH / 2, -COMPASS_OUTER_RADIUS + THIN_STROKE_WIDTH);
        clinometerPath.lineTo(0, -COMPASS_OUTER_RADIUS -
                (int) (Math.sqrt(COMPASS_ARROW_WIDTH * COMPASS_ARROW_WIDTH - COMPASS_ARROW_WIDTH / 2 * COMPASS_ARROW_WIDTH / 2) + 0.5) + THIN_STROKE_WIDTH);
        clinometerPath.close();

        this.canvas.drawPath(clinometerPath, paint);

        //中心数字
        String text = String.valueOf((int) direction);
        Paint paint1 = new Paint();
        paint1.setAntiAlias(true);
        paint1.setColor(getResources().getColor(R.color.editTextColor));
        paint1.setTextSize(CENTER_TEXT_SIZE);
        paint1.getTextBounds(text, 0, text.length(), textRect);
        Paint.FontMetricsInt fontMetrics = paint1.getFontMetricsInt();
        // Font ascent is negative, so this baseline centres the glyphs on y = 0. For example,
        // ascent −56 and descent 15 give −15 + 71/2 = 20.
        int baseline = -fontMetrics.descent + (fontMetrics.descent - fontMetrics.ascent) / 2;
        float textWidth = paint1.measureText(text);
        this.canvas.drawText(Util.appendString("sdg=", PathBuilder.newBuilder(text)), -textWidth / 2, baseline, paint1);

        //画布逆时针旋转90度
        this.canvas.rotate(-90, 0, 0);
        // After the −90° turn, arc angle 0 points straight up, so the arcs below are measured
        // clockwise from the top. paint2 draws the red highlight and paint3 the grey remainder.
        Paint paint2 = new Paint();
        paint2.setAntiAlias(true);
        paint2.setColor(Color.argb(255, 253, 57, 0));
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setStrokeWidth(ARC_STROKE_WIDTH);
        Paint paint3 = new Paint();
        paint3.setAntiAlias(true);
        paint3.setColor(Color.argb(255, 155, 155, 155));
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(ARC_STROKE_WIDTH);

        RectF compassRectF = new RectF(-COMPASS_INNER_RADIUS, -COMPASS_INNER_RADIUS,
                COMPASS_INNER_RADIUS, COMPASS_INNER_RADIUS);

        //笔针转动的角度为 direction
        float rotatedDir = 360 - direction;
        // Red always takes the shorter side between the top and the pointer. For direction 270,
        // rotatedDir is 90 and red runs clockwise from the top to the right. For direction 90,
        // rotatedDir is 270 and red runs from the left clockwise back to the top. The 1° starts
        // and 359 sweeps leave a small gap at the top.
        if (rotatedDir < 180) {
            this.canvas.drawArc(compassRectF, 1, rotatedDir, false, paint2);
            this.canvas.drawArc(compassRectF, rotatedDir, 359 - rotatedDir, false, paint3);
        } else {
            this.canvas.drawArc(compassRectF, rotatedDir, 359 - rotatedDir, false, paint2);
            this.canvas.drawArc(compassRectF, 1, rotatedDir, false, paint3);
        }

        //罗盘坐标转换回水平方向
        this.canvas.rotate(90, 0, 0);
        //直接将 canvas 旋转到坐标值
        this.canvas.rotate(-direction, 0, 0);

        // The canvas is now turned by −direction, so the pointer and the ticks drawn next turn
        // together and the dial's 0 mark stays under the pointer. The red 19 dp arrow is drawn on
        // the same base over the 22 dp white triangle, which leaves a white rim around it.
        Paint paint4 = new Paint();
        paint4.setAntiAlias(true);
        paint4.setColor(Color.argb(255, 255, 255, 255));
        Path compassPointer = new Path();
        compassPointer.moveTo(-COMPASS_POINTER_WIDTH / 2, -COMPASS_INNER_RADIUS + ARC_STROKE_WIDTH);
        compassPointer.lineTo(COMPASS_POINTER_WIDTH / 2, -COMPASS_INNER_RADIUS + ARC_STROKE_WIDTH);
        compassPointer.lineTo(0, -COMPASS_INNER_RADIUS -
                (int) (Math.sqrt(COMPASS_POINTER_WIDTH * COMPASS_POINTER_WIDTH - COMPASS_POINTER_WIDTH / 2 * COMPASS_POINTER_WIDTH / 2) + 0.5) + ARC_STROKE_WIDTH);
        compassPointer.close();

        this.canvas.drawPath(compassPointer, paint4);

        Paint compassArrowPaint = new Paint();
        compassArrowPaint.setAntiAlias(true);
        compassArrowPaint.setColor(Color.argb(255, 253, 57, 0));

        Path arrowPath = new Path();
        arrowPath.moveTo(-COMPASS_ARROW_WIDTH / 2, -COMPASS_INNER_RADIUS + ARC_STROKE_WIDTH);
        arrowPath.lineTo(COMPASS_ARROW_WIDTH / 2, -COMPASS_INNER_RADIUS + ARC_STROKE_WIDTH);
        arrowPath.lineTo(0, -COMPASS_INNER_RADIUS -
                (int) (Math.sqrt(COMPASS_ARROW_WIDTH * COMPASS_ARROW_WIDTH - COMPASS_ARROW_WIDTH / 2 * COMPASS_ARROW_WIDTH / 2) + 0.5) + ARC_STROKE_WIDTH);
        arrowPath.close();

        this.canvas.drawPath(arrowPath, compassArrowPaint);

        //对于一般线
        Paint fillDarkPaint = new Paint();
        fillDarkPaint.setAntiAlias(true);
        fillDarkPaint.setStyle(Paint.Style.FILL);
        fillDarkPaint.setStrokeWidth(TICK_WIDTH);
        fillDarkPaint.setColor(Color.argb(255, 107, 107, 107));

        //对于每30度的粗线
        Paint fillGrayPaint = new Paint();
        fillGrayPaint.setAntiAlias(true);
        fillGrayPaint.setStyle(Paint.Style.FILL);
        fillGrayPaint.setStrokeWidth(BOLD_TICK_WIDTH);
        fillGrayPaint.setColor(Color.argb(255, 155, 155, 155));

        //90度标记文字
        Paint markPaint = new Paint();
        markPaint.setAntiAlias(true);
        markPaint.setTextSize(CIRCLE_TEXT_SIZE);

        Paint degreePaint = new Paint();
        degreePaint.setAntiAlias(true);
        degreePaint.setColor(Color.argb(255, 107, 107, 107));
        degreePaint.setTextSize(DEGREE_TEXT_SIZE);

        //360为画一周
        for (int i = 0; i < 360; i++) {
            // Each step draws at the top of the current frame and then rotates 1°, so step i lands
            // i degrees clockwise from the pointer. Multiples of 90 get a bold tick and a cardinal
            // label. Other multiples of 30 get a bold tick and their number, other even degrees a
            // thin tick, and odd degrees nothing.
            String markText;
            if (i % 90 == 0) {
                //绘制粗线
                this.canvas.drawLine(0, -COMPASS_INNER_RADIUS + FIRST_TICK_OFFSET, 0, -COMPASS_INNER_RADIUS +
                        TICK_LENGTH + FIRST_TICK_OFFSET, fillGrayPaint);
                markPaint.setColor(Color.argb(255, 107, 107, 107));
                markText = StringDecoder.decode("luT+");
                // The shifts come from the first label's bounds, so all four cardinal labels are
                // placed with the same offsets.
                markPaint.getTextBounds(markText, 0, markText.length(), textRect);
                int xShift = textRect.width();
                int yShift = textRect.height();
                if (i == 0) {
                    markText = StringDecoder.decode("luT+");
                    // Only the 0° label is red, matching the pointer drawn above it.
                    markPaint.setColor(Color.argb(255, 253, 57, 0));
                } else {
                    markPaint.setColor(Color.argb(255, 107, 107, 107));
                    if (i == 90) {
                        markText = StringDecoder.decode("l9D1");
                    } else if (i == 180) {
                        markText = StringDecoder.decode("luX+");
                    } else if (i == 270) {
                        markText = StringDecoder.decode("m83W");
                    } else {
                        continue;
                    }
                }
                // Labels sit inside the ticks. The baseline is text height plus tick length plus
                // 1.6 times the offset (rounded) below the inner radius; an 18 px offset adds
                // (int)(28.8 + 0.5) = 29. Since the canvas is rotated, each label reads upright
                // when its mark is at the top.
                this.canvas.drawText(markText, -xShift / 2, -COMPASS_INNER_RADIUS + yShift + TICK_LENGTH +
                        (int) (FIRST_TICK_OFFSET * 1.6 + .5), markPaint);
            } else if (i % 30 == 0) {
                this.canvas.drawLine(0, -COMPASS_INNER_RADIUS + FIRST_TICK_OFFSET, 0, -COMPASS_INNER_RADIUS +
                        TICK_LENGTH + FIRST_TICK_OFFSET, fillGrayPaint);
                markText = String.valueOf(i);
                degreePaint.getTextBounds(markText, 0, markText.length(), textRect);
                int xShift = textRect.width();
                int yShift = textRect.height();
                this.canvas.drawText(markText, -xShift / 2, -COMPASS_INNER_RADIUS + yShift + TICK_LENGTH +
                        (int) (FIRST_TICK_OFFSET * 1.6 + .5), degreePaint);
            } else if (i % 2 == 0) {
                this.canvas.drawLine(0, -COMPASS_INNER_RADIUS + FIRST_TICK_OFFSET, 0, -COMPASS_INNER_RADIUS +
                        TICK_LENGTH + FIRST_TICK_OFFSET, fillDarkPaint);
            }
            //每次旋转1度
            this.canvas.rotate(1, 0, 0);
        }
    }

    /**
     * Only the two-argument constructor used for layout inflation is provided.
     */
    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Keeps View's default measuring, so the size comes from the layout parameters.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    // 设置方向角度
    public void setDirectionAngle(float paramFloat) {
        // Stored before the comparison so the next redraw reads the new value.
        // postInvalidateDelayed may be called from any thread, so this setter works off the UI
        // thread too.
        direction = paramFloat;//变换角度
        if (ad != paramFloat) {//角度变化时重绘
            postInvalidateDelayed(0);//更新界面
            ad = paramFloat;//保存角度
        }
    }
}
