/*
 * A prize-wheel view that splits a circle into numSectors pie slices. The slices are coloured with
 * two or three alternating paints and carry either text labels along the rim or bitmaps.
 * currentAngle is the wheel's rotation: startRotate animates it with a ValueAnimator, and the end
 * listener reads the result through getWinningIndex. setNames and setImgs each replace the other
 * list, so only labels or only icons are drawn, and both recompute the sector angles. onMeasure
 * makes the view a square sized from the screen rather than the layout.
 */
package com.ralverel.app.widget;

import ui.TextUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.edou.toolschenzhi.R;
import com.ralverel.app.R.styleable;

import java.util.ArrayList;
import java.util.List;

import app.ui.widget.RotatePanUpdateListener;
import strings.StringDecoder;

public class RotatePan extends View {
    public Paint Paint1 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint Paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint Paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int Color1 = getResources().getColor(R.color.color1);
    public int Color2 = getResources().getColor(R.color.color2);
    public int Color3 = getResources().getColor(R.color.color3);
    public int textColor = 0xFFFFFFFF;
    public int textSize = 16;
    public List<String> names = new ArrayList<>();
    public List<Bitmap> imgs = new ArrayList<>();
    /**
     * Integer division, e.g. 7 sectors give 51 degrees each, so together they cover 357 degrees.
     */
    public int sweepAngle;
    public int halfSweep;
    /**
     * Start angle of the first sector in canvas degrees. onDraw advances it per item while drawing
     * and restores it afterwards.
     */
    public int currentAngle;
    public int radius;
    /**
     * Screen size captured at construction; onMeasure uses the shorter side.
     */
    public int screenHeight;
    public int screenWidth;
    public int numSectors;

    public static final int INITIAL_INDEX = 0;
    public RotatePan(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Eight default labels, so numSectors starts at 8.
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        names.add(StringDecoder.decode(""));
        numSectors = names.size();
        if (attrs != null) {
            // Attributes are read by index, so each index must match the order of the RotatePan
            // styleable.
            TypedArray ta = context.obtainStyledAttributes(attrs, styleable.RotatePan);
            Color1 = ta.getColor(0, getResources().getColor(R.color.color1));
            Color2 = ta.getColor(1, getResources().getColor(R.color.color2));
            Color3 = ta.getColor(2, getResources().getColor(R.color.color3));
            textColor = ta.getColor(3, 0xFFFFFFFF);
            textSize = ta.getInteger(4, 16);
            ta.recycle();
        }
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // With 8 sectors: sweepAngle 45, currentAngle 45, halfSweep 22.
        sweepAngle = 360 / numSectors;
        currentAngle = sweepAngle;
        halfSweep = sweepAngle / 2;

        Paint1.setColor(Color1);
        Paint2.setColor(Color2);
        Paint3.setColor(Color3);
        textPaint.setColor(textColor);
        // Converts dp to px with the system density, rounding to the nearest pixel.
        textPaint.setTextSize((int) (textSize * Resources.getSystem().getDisplayMetrics().density + 0.5F)); // 将 dp 转换为 px
        setClickable(true);
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int paddingStart = this.getPaddingLeft();
        int paddingEnd = this.getPaddingRight();
        int paddingTop = this.getPaddingTop();
        int paddingBot = this.getPaddingBottom();

        int contentWidth = this.getWidth() - paddingStart - paddingEnd;
        int contentHeight = this.getHeight() - paddingTop - paddingBot;

        radius = Math.min(contentWidth, contentHeight) / 2;
        RectF rectF = new RectF(this.getPaddingLeft(), this.getPaddingTop(), contentWidth, contentHeight);
        int angle = this.currentAngle;
        // When the count is not a multiple of 4, slices start half a sector earlier.
        if (numSectors % 4 != 0) {
            angle -= halfSweep;
        }
        // Even counts simply alternate Paint1 and Paint2, so neighbours, including the last and
        // first slices, always differ.
        if (numSectors % 2 == 0) {
            for (int i = 0; i < numSectors; i++) {
                canvas.drawArc(rectF, angle, sweepAngle, true, (i % 2 == 0) ? Paint1 : Paint2);
                angle += sweepAngle;
            }
        } else {
            // For odd counts where n % 3 == 1, such as 7, the 1-2-3 colour cycle would end on
            // Paint1 next to the first slice's Paint1, so the last slice is forced to Paint2.
            if (numSectors % 3 == 1) {
                for (int i = 1; i <= numSectors; i++) {
                    Paint paint;
                    if (i == numSectors) {
                        paint = Paint2;
                    } else if (i % 3 == 1) {
                        paint = Paint1;
                    } else if (i % 3 == 2) {
                        paint = Paint2;
                    } else {
                        paint = Paint3;
                    }
                    canvas.drawArc(rectF, angle, sweepAngle, true, paint);
                    angle += sweepAngle;
                }
            } else {
                // Odd counts with n % 3 of 0 or 2, e.g. 9 ends on Paint3 and 5 ends on Paint2,
                // both of which differ from the first slice's Paint1.
                for (int i = 1; i <= numSectors; i++) {
                    Paint paint;
                    if (i % 3 == 1) {
                        paint = Paint1;
                    } else if (i % 3 == 2) {
                        paint = Paint2;
                    } else {
                        paint = Paint3;
                    }
                    canvas.drawArc(rectF, angle, sweepAngle, true, paint);
                    angle += sweepAngle;
                }
            }
        }
        // Both loops below advance currentAngle once per item; it is restored at the end so that
        // drawing never rotates the wheel.
        int drawnAngle = currentAngle;
        for (int i = 0; i < imgs.size(); i++) {
            // Each icon is centred r/2 + r/12 from the centre at angle start + sweepAngle, with y
            // from TextUtil.sineScale. For r = 300 that is 175 px out, and iconWidth is (75 × 2) /
            // 3 = 50, giving a 100 px square.
            int cenX = contentWidth / 2;
            int cenY = contentHeight / 2;
            int r = radius;
            float start = (float) (numSectors % 4 == 0 ? (currentAngle + halfSweep) : currentAngle);
            int left = r / 4;
            float angle2 = (float) Math.toRadians((double) (start + sweepAngle));
            int PieChartRadius = r / 2;
            float rX = (float) ((double) PieChartRadius + (double) (r / 12));
            float x = (float) ((double) cenX + (double) rX * Math.cos((double) angle2));
            float y = (float) TextUtil.sineScale((double) angle2, (double) rX, cenY);
            float iconWidth = (left * 2) / 3;
            RectF rectF2 = new RectF(x - iconWidth, y - iconWidth, x + iconWidth, y + iconWidth);
            canvas.drawBitmap(this.imgs.get(i), null, rectF2, (Paint) null);
            this.currentAngle += sweepAngle;
        }
        // Each label runs along an arc of the full oval starting at start. The horizontal offset
        // π·r/n is half a sector's arc length, e.g. r = 300 and n = 6 give about 314 px. Outside
        // multiples of 4, half the text width is subtracted to centre it. The vertical offset of
        // radius/6 moves the text off the rim.
        for (int i = 0; i < names.size(); i++) {
            float start;
            if (numSectors % 4 == 0) {
                start = currentAngle + halfSweep + 3 * halfSweep / 4;
            } else {
                start = currentAngle + halfSweep;
            }
            String text = names.get(i);
            int radiusLength = radius * 2;
            Paint textPaint2 = textPaint;
            Path path = new Path();
            path.addArc(rectF, start, sweepAngle);
            float textWidth = textPaint2.measureText(text);
            double hOffsetForTextInsidePieChart;
            if (numSectors % 4 == 0) {
                hOffsetForTextInsidePieChart = radiusLength * 3.141592653589793 / numSectors / 2.0;
            } else {
                hOffsetForTextInsidePieChart = radiusLength * 3.141592653589793 / numSectors / 2.0 - (textWidth / 2.0F);
            }
            float hOffsetForTextInsidePieChart2 = (float) hOffsetForTextInsidePieChart;
            canvas.drawTextOnPath(text, path, hOffsetForTextInsidePieChart2, (float) ((radiusLength / 2) / 6), textPaint2);
            this.currentAngle += sweepAngle;
        }
        currentAngle = drawnAngle;
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int radius = 38;
        float f = Resources.getSystem().getDisplayMetrics().density;
        int length;
        if (this.screenWidth < this.screenHeight) {
            length = this.screenWidth;
        } else {
            length = this.screenHeight;
        }
        int w = length - ((int) ((((float) radius) * f) + 0.5f)) * 2;
        this.setMeasuredDimension(w, w);
    }
    /**
     * Null or empty lists are ignored. Otherwise the names are cleared, so only icons are drawn,
     * and the rotation resets to one sector.
     */
    public void setImgs(List<Bitmap> imgs) {
        if (imgs != null && !imgs.isEmpty()) {
            this.numSectors = imgs.size();
            this.names.clear();
            this.imgs.clear();
            this.imgs.addAll(imgs);
            this.sweepAngle = 360 / this.numSectors;
            this.currentAngle = this.sweepAngle;
            this.halfSweep = this.sweepAngle / 2;
            this.invalidate();
        }
    }
    /**
     * Null or empty lists are ignored. Otherwise the images are cleared, so only labels are drawn,
     * and the rotation resets to one sector.
     */
    public void setNames(List<String> names) {
        if (names != null && !names.isEmpty()) {
            this.numSectors = names.size();
            this.imgs.clear();
            this.names.clear();
            this.names.addAll(names);
            this.sweepAngle = 360 / this.numSectors;
            this.currentAngle = this.sweepAngle;
            this.halfSweep = this.sweepAngle / 2;
            this.invalidate();
        }
    }
    /**
     * Mirrors a slot counted from the angle around numSectors / 2. With 8 sectors: slot 0 → 4,
     * slot 3 → 1, slot 4 → 0, slot 5 → 4 + 3 = 7, slot 7 → 5.
     */
    public final int mapToSector(int appliedSlot) {
        if (appliedSlot < 0 || appliedSlot > this.numSectors / 2) {
            return this.numSectors / 2 + (this.numSectors - appliedSlot);
        }
        return (this.numSectors / 2) - appliedSlot;
    }
    /**
     * Normalises currentAngle into [0, 360), negative values included, and stores it back. The
     * slot is that angle divided by sweepAngle; counts of 2, 7, 9 and 10 shift the mapped slot
     * forward by one with wraparound, and 4 maps the next slot. For example, 8 sectors at 787
     * degrees give 67, slot 1, index 3.
     */
    public final int getWinningIndex() {
        this.currentAngle = (this.currentAngle % 360 + 360) % 360;
        int appliedSlot = this.currentAngle / this.sweepAngle;
        if (this.numSectors == 2 || this.numSectors == 7 || this.numSectors == 9 || this.numSectors == 10) {
            appliedSlot = mapToSector(appliedSlot);
            if (appliedSlot == this.numSectors - 1) {
                appliedSlot = 0;
            } else {
                appliedSlot++;
            }
        } else if (this.numSectors == 4) {
            appliedSlot = mapToSector(appliedSlot + 1);
        } else {
            appliedSlot = mapToSector(appliedSlot);
        }
        return appliedSlot;
    }
    // Turns a few laps and stops in the middle of sector pos (a random one when pos < 0)
    public void startRotate(int pos) {
        // Between 4 and 15 full turns.
        int lap = (int) (Math.random() * 12) + 4;
        int angle = 0;
        if (pos < 0) {
            angle = (int) (Math.random() * 360);
        } else {
            // The extra angle turns the wheel from the current winning index to pos; when pos is
            // higher, one lap is dropped because the angle is measured the long way round.
            int initPos = getWinningIndex();
            if (pos > initPos) {
                lap -= 1;
                angle = 360 - (pos - initPos) * sweepAngle;
            } else if (pos < initPos) {
                angle = (initPos - pos) * sweepAngle;
            }
        }
        int desRotate = lap * 360 + angle + currentAngle;
        // Snaps the target so it lands halfSweep into a sector. With 8 sectors, 1950 has 1950 %
        // 360 = 150 and 150 % 45 = 15, so 1935 + 22 = 1957.
        desRotate = desRotate - desRotate % 360 % sweepAngle + halfSweep;
        ValueAnimator animator = ValueAnimator.ofInt(currentAngle, desRotate);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        // angle is below 360, so angle / 360 adds nothing and the duration is lap × 500 ms, 2 to
        // 7.5 seconds.
        animator.setDuration((lap + angle / 360) * 500L);
        animator.addUpdateListener(new RotatePanUpdateListener(this));
        animator.addListener(new PanAnimationEndListener(this));
        animator.start();
    }
    public List<Bitmap> getImgs() {
        return imgs;
    }

    public List<String> getNames() {
        return names;
    }
    @Override
    public void onDetachedFromWindow() {
        // Also clears every pending callback and message on the parent LuckPanLayout's handler.
        this.clearAnimation();
        if (this.getParent() instanceof LuckPanLayout) {
            ((LuckPanLayout) this.getParent()).getHandler().removeCallbacksAndMessages((Object) null);
        }

        super.onDetachedFromWindow();
    }
}
