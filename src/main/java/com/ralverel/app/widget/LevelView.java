/*
 * Draws a bubble level. setAngle turns roll and pitch in degrees into a bubble position, keeps it
 * inside the outer ring and redraws. onMeasure places the center from the smaller measured side.
 * onDraw paints the outer ring, an inner target ring and the bubble, switching both to activeColor
 * with a short vibration when the bubble is within one pixel of the center. Measuring has to
 * happen before setAngle, because positions are computed from centerPoint.
 */
package com.ralverel.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.ralverel.app.R;

import mathutil.MathUtils;

import strings.StringDecoder;

public class LevelView extends View {
    public int ringColor, fillColor, strokeColor, activeColor;
    public float outerStrokeWidth, strokeWidth, touchRadius;
    public float ringRadius = 0, outerRadius;
    /**
     * Null until the first setAngle call; while it is null, onDraw skips both the bubble and the
     * centered check.
     */
    public PointF touchPoint;
    public PointF centerPoint = new PointF();
    public double pitchAngle = -90;
    public double rollAngle = -90;
    public Vibrator vibrator;
    public Paint fillPaint;
    public Paint strokePaint;
    public Paint ringPaint;

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read by raw index into R.styleable.LevelView, so these numbers must
        // follow the declared attribute order; any attribute left unset keeps the field value, 0
        // for every color and size.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.LevelView, 0, 0);
        ringColor = typedArray.getColor(2, ringColor);
        fillColor = typedArray.getColor(0, fillColor);
        strokeColor = typedArray.getColor(7, strokeColor);
        activeColor = typedArray.getColor(5, activeColor);
        ringRadius = typedArray.getDimension(8, ringRadius);
        touchRadius = typedArray.getDimension(1, touchRadius);
        strokeWidth = typedArray.getDimension(6, strokeWidth);
        outerStrokeWidth = typedArray.getDimension(4, outerStrokeWidth);
        outerRadius = typedArray.getDimension(3, outerRadius);
        typedArray.recycle();
        fillPaint = new Paint();
        fillPaint.setColor(fillColor);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(strokeColor);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAntiAlias(true);
        ringPaint = new Paint();
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(outerStrokeWidth);
        ringPaint.setAntiAlias(true);
        vibrator = (Vibrator) getContext().getSystemService(StringDecoder.decode(""));
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Centered means under 1 px off on both axes; for example, a bubble at (100.4, 99.7) with
        // the center at (100, 100) counts.
        boolean isInCenter = touchPoint != null && Math.abs(touchPoint.x - centerPoint.x) < 1 && Math.abs(touchPoint.y - centerPoint.y) < 1;
        int getColorStroke = isInCenter ? activeColor : strokeColor;
        int getColorFill = isInCenter ? activeColor : fillColor;
        if (isInCenter) {
            // Runs on every frame drawn while centered, and each setAngle call triggers a frame
            // through invalidate.
            vibrator.vibrate(10);
        }
        fillPaint.setColor(getColorFill);
        strokePaint.setColor(getColorStroke);
        canvas.drawCircle(centerPoint.x, centerPoint.y, outerRadius, ringPaint);
        // 绘制中心圆
        canvas.drawCircle(centerPoint.x, centerPoint.y, ringRadius, strokePaint);
        // 绘制触摸点
        if (touchPoint != null) {
            canvas.drawCircle(touchPoint.x, touchPoint.y, touchRadius, fillPaint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The center is (r, r), where r is half the smaller spec size. Specs of 400 by 600 give
        // (200, 200), the middle of a 400-pixel square in the top-left corner.
        int centerX = MeasureSpec.getSize(widthMeasureSpec);
        int centerY = MeasureSpec.getSize(heightMeasureSpec);
        int minD = Math.min(centerX, centerY);
        int radius = minD / 2;
        centerPoint.set(radius, radius);
    }

    public final boolean isOutside(PointF touchPoint, float touchRadius) {
        float d = MathUtils.distanceSquared(centerPoint.y, touchPoint.y, (centerPoint.y - touchPoint.y), (touchPoint.x - centerPoint.x) * (touchPoint.x - centerPoint.x));
        // d is compared against the square of the given radius, so the MathUtils result is
        // expected in squared units.
        return (d - touchRadius * touchRadius) > 0;
    }

    // Puts the bubble where the tilt (in degrees) sends it, held inside the outer ring
    public void setAngle(double rollAngle, double pitchAngle) {
        this.rollAngle = rollAngle;
        this.pitchAngle = pitchAngle;
        // The bubble's center may travel at most limitRadius, which keeps the whole bubble inside
        // the outer ring, and 90 degrees maps to that full distance. Example: outerRadius 200 and
        // touchRadius 20 give a limit of 180 and a scale of 2, so a roll of 30 moves the bubble 60
        // px right.
        float limitRadius = outerRadius - touchRadius;
        double scale = limitRadius / 90;
        PointF point = new PointF((float) (centerPoint.x + rollAngle * scale), (float) (centerPoint.y + pitchAngle * scale));
        if (isOutside(point, limitRadius)) {
            // The point is pulled back along its own direction onto the limit circle. Roll 90 and
            // pitch 90 at limit 180 give an offset of (180, 180), about 255 px, which is replaced
            // by the point 180 px away at 45 degrees.
            double azimuth = Math.atan2(point.y - centerPoint.y, point.x - centerPoint.x);
            point.set((float) (centerPoint.x + limitRadius * Math.cos(azimuth)), (float) (centerPoint.y + limitRadius * Math.sin(azimuth)));
        }
        touchPoint = point;
        invalidate();
    }

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }
}
