/*
 * Draws a vertical ruler along the view's right edge and measures the vertical distance between
 * fingers touching it. The constructor turns styled attributes into paints and builds a UnitScale
 * from the screen's vertical density. onTouchEvent stores each pointer's position in touchPoints,
 * keyed by pointer id, and requests a redraw. onDraw reads that map to draw circles, guide lines
 * and the measured span. The unit type held in UnitScale sets both the pixels-per-unit factor and
 * the unit text, and setUnitType changes it and redraws.
 */
package com.ralverel.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import com.edou.toolschenzhi.R;
import com.ralverel.app.R.styleable;

import strings.StringDecoder;

public class RulerView extends View {
    public final float scaleTextSize;
    public final float tickStrokeWidth;
    public final float tickSpacing;
    public final int tickColor;
    public final float labelTextSize;
    public final int labelColor;
    public final int backgroundColor;
    public final int indicatorColor;
    public final float pointRadius;
    public final float indicatorStrokeWidth;
    /**
     * Holds the unit type shared by onDraw, getUnitType and setUnitType, and converts pixel
     * distances into units.
     */
    public final UnitScale units;

    /**
     * Text shown while no finger is down; onDraw replaces it with the measurement once any pointer
     * is tracked.
     */
    public String label;
    /**
     * Live finger positions keyed by pointer id, written by onTouchEvent and read by onDraw; each
     * PointF is updated in place on moves.
     */
    public SparseArray<PointF> touchPoints;

    public Paint tickPaint;
    public Paint labelPaint;
    public Paint backgroundPaint;
    public Paint indicatorPaint;

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        // Attributes are read by index into the styleable array, and the defaults below are raw
        // pixel values, not dp.
        TypedArray a = context.obtainStyledAttributes(attrs, styleable.RulerView, 0, 0);

        scaleTextSize = a.getDimension(4, 40);
        tickStrokeWidth = a.getDimension(3, 4);
        tickSpacing = a.getDimension(2, 100);
        tickColor = a.getColor(10, Color.BLACK);
        labelTextSize = a.getDimension(6, 60);
        label = a.getString(1);
        if (label == null) {
            // Falls back to a string resource when the layout gives no label attribute.
            label = getContext().getString(R.string.str0218);
        }
        labelColor = a.getColor(5, Color.BLACK);
        backgroundColor = a.getColor(0, Color.WHITE);
        indicatorColor = a.getColor(7, Color.BLACK);
        pointRadius = a.getDimension(8, 60);
        indicatorStrokeWidth = a.getDimension(9, 8);

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        // Vertical density is used because the ruler runs top to bottom, so distances are measured
        // along y.
        units = new UnitScale(metrics.ydpi);

        // This local int hides the field, hence this.units below. Any value other than 0 or 1
        // leaves the default unit type 0.
        int units = a.getInt(11, 0);
        if (units == 0 || units == 1) {
            this.units.unitType = units;
        }

        // Must come after every read from the array.
        a.recycle();

        touchPoints = new SparseArray<>();

        tickPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        tickPaint.setStrokeWidth(tickStrokeWidth);
        tickPaint.setTextSize(scaleTextSize);
        tickPaint.setColor(tickColor);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(labelTextSize);
        labelPaint.setColor(labelColor);
        labelPaint.setTextAlign(Paint.Align.CENTER);

        backgroundPaint = new Paint();
        backgroundPaint.setColor(backgroundColor);

        indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        indicatorPaint.setColor(indicatorColor);
        indicatorPaint.setStrokeWidth(indicatorStrokeWidth);
        indicatorPaint.setStyle(Paint.Style.STROKE);
    }

    /**
     * Get the current unit as an integer, one of {@link UnitScale#CENTIMETERS} or
     * {@link UnitScale#INCHES}
     *
     * @return The current unit as an integer.
     */
    public int getUnitType() {
        return units.unitType;
    }

    /**
     * Set the current unit, an integer which should be one of {@link UnitScale#CENTIMETERS}
     * or {@link UnitScale#INCHES}.
     *
     * @param unit An integer representing which unit to use.
     */
    public void setUnitType(int unit) {
        // The value is stored without a range check, and the redraw picks up the new scale and
        // unit text.
        units.unitType = unit;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        int paddingTop = getPaddingTop();
        getPaddingLeft();

        canvas.drawPaint(backgroundPaint);

        // Ticks are produced for the height below the top padding, and each tick's offset is
        // measured from that padding.
        RulerTickIterator iter = new RulerTickIterator(units, viewHeight - paddingTop);
        while (iter.hasNext()) {
            UnitScale.Tick tick = (UnitScale.Tick) iter.next();

            float stopX = viewWidth;
            // A tick's length is its ratio times tickSpacing, drawn leftward from the right edge.
            float startX = stopX - tick.ratio * tickSpacing;
            float startY = paddingTop + tick.offset;
            float stopY = startY;

            canvas.drawLine(startX, startY, stopX, stopY, tickPaint);

            // Draw the number label if a whole number
            if (tick.value % 1 == 0.0f) {

                String value = "" + (int) tick.value;

                // save and restore keep each rotation from carrying over to later ticks and to the
                // label.
                canvas.save();

                // The text sits scaleTextSize to the left of the tick and is shifted up by half
                // its width, so after the 90 degree turn it is centred on the tick.
                float tx = startX - scaleTextSize;
                float ty = startY - tickPaint.measureText(value) / 2.0f;

                canvas.translate(tx, ty);
                canvas.rotate(90.0f);

                canvas.drawText(value, 0.0f, 0.0f, tickPaint);

                canvas.restore();
            }
        }

        int n = touchPoints.size();

        PointF maxPoint = null;
        PointF minPoint = null;

        for (int i = 0; i < n; i++) {
            PointF p = touchPoints.valueAt(i);
            // Larger y is lower on screen, so maxPoint is the lowest finger and minPoint the
            // highest.
            if (maxPoint == null || maxPoint.y < p.y) {
                maxPoint = p;
            }

            if (minPoint == null || minPoint.y > p.y) {
                minPoint = p;
            }

            canvas.drawArc(p.x - pointRadius, p.y - pointRadius, p.x + pointRadius, p.y + pointRadius, 0.0f, 360.0f, false, indicatorPaint);
        }

        if (maxPoint != null) {
            // Guide lines run from the right edge of each circle to the view's right edge;
            // minPoint is non-null whenever maxPoint is.
            canvas.drawLine(maxPoint.x + pointRadius, maxPoint.y, viewWidth, maxPoint.y, indicatorPaint);
            canvas.drawLine(minPoint.x + pointRadius, minPoint.y, viewWidth, minPoint.y, indicatorPaint);
        }

        String lbl = label;
        if (maxPoint != null) {
            // Example: fingers at y=100 and y=354 with ydpi 254 in inches mode give a diff of 254,
            // a scaledDiff of 1.0 and the else branch below, because 1.0 is not greater than 1.
            float diff = Math.abs(maxPoint.y - minPoint.y);
            float scaledDiff = diff / units.getPixelsPerUnit();
            String unit = "";

            int unitType = units.unitType;
            if (unitType == UnitScale.INCHES) {
                if (scaledDiff > 1) {
                    unit = StringDecoder.decode("");
                } else {
                    unit = StringDecoder.decode("");
                }
            } else if (unitType == UnitScale.CENTIMETERS) {
                unit = StringDecoder.decode("");
            }

            lbl = String.format(StringDecoder.decode(""), scaledDiff, unit);
        }

        // The canvas is turned about the view's centre so the label reads along the ruler.
        canvas.rotate(90.0f, getWidth() / 2, getHeight() / 2);

        int centerX = viewWidth / 2;
        int centerY = viewHeight / 2;

        canvas.drawText(lbl, centerX, centerY, labelPaint);
    }

    @Override
    public int getSuggestedMinimumHeight() {
        return 200;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        return 200;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size is the padding plus 200 in each dimension.
        int desiredWidth = getPaddingLeft() + getPaddingRight() + getSuggestedMinimumWidth();
        int desiredHeight = getPaddingBottom() + getPaddingTop() + getSuggestedMinimumHeight();

        // The spec mode is not consulted, so a dimension never goes below its desired size. For
        // example, padding of 10 on each side with a spec size of 0 gives 220.
        int width = Math.max(desiredWidth, MeasureSpec.getSize(widthMeasureSpec));
        int height = Math.max(desiredHeight, MeasureSpec.getSize(heightMeasureSpec));

        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);

        switch (event.getActionMasked()) {
            // Only on down and pointer-down events does the action index name the pointer that
            // changed.
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                touchPoints.put(id, new PointF(event.getX(index), event.getY(index)));
                break;

            // A move event carries every active pointer, so all tracked ids are refreshed.
            // Pointers with no stored point are skipped.
            case MotionEvent.ACTION_MOVE:
                int n = event.getPointerCount();
                for (int i = 0; i < n; i++) {
                    int k = event.getPointerId(i);
                    PointF point = touchPoints.get(k);
                    if (point != null) {
                        point.x = event.getX(i);
                        point.y = event.getY(i);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_CANCEL:
                touchPoints.remove(id);
                break;
        }

        invalidate();

        // Returning true keeps the view receiving the rest of the gesture.
        return true;
    }

    /**
     * Converts between pixels and the selected unit using the density given at construction.
     */
    public class UnitScale {

        public final float dpi;
        /**
         * Starts at 0, which is INCHES.
         */
        public int unitType = 0;

        private static final int INCHES = 0;
        private static final int CENTIMETERS = 1;

        public UnitScale(float dpi) {
            this.dpi = dpi;
        }

        public float getPixelsPerUnit() {
            float pixelsPerUnit = 0.0f;

            if (unitType == CENTIMETERS) {
                // There are 2.54 cm in an inch, so 254 dpi gives 100 px per centimetre. Any other
                // unit value falls through and returns 0.
                pixelsPerUnit = dpi / 2.54f;
            } else if (unitType == INCHES) {
                pixelsPerUnit = dpi;
            }

            return pixelsPerUnit;
        }

        /**
         * One ruler mark: its numeric value, its length as a fraction of tickSpacing, and its
         * pixel offset below the top padding.
         */
        public class Tick {
            public float value;
            public float ratio;
            public int offset;
        }
    }
}
