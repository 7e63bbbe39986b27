/*
 * Lays out a round prize wheel. It measures itself as a square sized from the screen, not from the
 * parent's specs. It centers a required RotatePan child and an ImageView start button found by its
 * tag, then draws a background disc edged with small dots in two alternating colors, the starting
 * color set by rotateFlag. rotate tells the RotatePan to spin to a position, stores a delay and
 * disables the start button. A LuckPanBlinkTask is posted from the constructor. rotate and the
 * getters need rotatePan, which is only set during onLayout.
 */
package com.ralverel.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.edou.toolschenzhi.R;

import java.util.List;

import app.ui.widget.LuckPanBlinkTask;

import strings.StringDecoder;

public class LuckPanLayout extends RelativeLayout {

    public Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint oddPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public Paint evenPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int radius;
    public int centerX;
    public int centerY;
    public Canvas currentCanvas;
    public RotatePan rotatePan;
    public ImageView startButton;
    public boolean rotateFlag = false;
    public static final String startTag = StringDecoder.decode("");
    public AnimationEndListener animationEndListener;
    public int delayTime = 500;
    public int bgColor = getResources().getColor(R.color.bgColor);
    public int oddColor = Color.WHITE;
    public int evenColor = getResources().getColor(R.color.color1);
    public int screenHeight;
    public int screenWidth;

    public interface AnimationEndListener {
    }

    public LuckPanLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, com.ralverel.app.R.styleable.LuckPanLayout);
            // The defaults match the field initializers, so a view without these attributes draws
            // the same colors.
            bgColor = typedArray.getColor(0, getResources().getColor(R.color.bgColor));
            oddColor = typedArray.getColor(1, Color.WHITE);
            evenColor = typedArray.getColor(2, getResources().getColor(R.color.color1));
            typedArray.recycle();
        }

        borderPaint.setColor(bgColor);
        oddPaint.setColor(oddColor);
        evenPaint.setColor(evenColor);
        screenHeight = getResources().getDisplayMetrics().heightPixels;
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // delayTime is still 500 here, so this task is posted for half a second after
        // construction; setDelayTime does not change a post already made.
        postDelayed(new LuckPanBlinkTask(this), delayTime);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        currentCanvas = canvas;
        int paddingLeft = getPaddingLeft();
        int paddingRight = getPaddingRight();
        int paddingTop = getPaddingTop();
        int paddingBottom = getPaddingBottom();

        int width = (getWidth() - paddingLeft - paddingRight);
        int height = (getHeight() - paddingTop - paddingBottom);
        // The radius comes from the padded size but the center from the full size, so uneven
        // padding leaves the disc centered in the whole view.
        radius = Math.min(width, height) / 2;

        centerX = getWidth() / 2;
        centerY = getHeight() / 2;
        canvas.drawCircle(centerX, centerY, radius, borderPaint);

        boolean _rotateFlag = rotateFlag;
        // Dots sit 10 dp inside the rim, one every 20 degrees, starting at bottom center. Both 0
        // and 360 are included, which gives 19 draws; the first and last land on the same spot
        // and, having the same parity, the same color. Flipping rotateFlag swaps the color of
        // every dot.
        int circleCenterRadius = radius - dpToPx(10);
        for (int i = 0; i <= 360; i += 20) {
            int x = (int) (circleCenterRadius * Math.sin(i * Math.PI / 180)) + centerX;
            int y = (int) (circleCenterRadius * Math.cos(i * Math.PI / 180)) + centerY;
            currentCanvas.drawCircle(x, y, dpToPx(4), _rotateFlag ? evenPaint : oddPaint);
            _rotateFlag = !_rotateFlag;
        }

    }

    public final int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // Uses the system display density, rounded to nearest: 10 dp at density 2.75 is 27.5 +
        // 0.5, truncated to 28.
        return (int) (dp * density + 0.5f);
    }

    public AnimationEndListener getAnimationEndListener() {
        return animationEndListener;
    }

    public List<Bitmap> getImgs() {
        return rotatePan.getImgs();
    }

    public List<String> getNames() {
        return rotatePan.getNames();
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Half of the layout's own size gives the center in this view's local coordinates;
        // children are laid out around that point.
        int cWidth = (r - l) / 2;
        int cHeight = (b - t) / 2;
        boolean isRotatePanExits = false;

        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RotatePan) {
                isRotatePanExits = true;
                rotatePan = (RotatePan) child;
                int halfWidth = child.getWidth() / 2;
                int halfHeight = child.getHeight() / 2;
                child.layout(cWidth - halfWidth, cHeight - halfHeight, halfWidth + cWidth, halfHeight + cHeight);
            } else if (child instanceof ImageView) {
                // Only ImageViews whose tag equals startTag are centered; other children keep the
                // position RelativeLayout gave them.
                if (TextUtils.equals((String) child.getTag(), startTag)) {
                    startButton = (ImageView) child;
                    int halfWidth = child.getWidth() / 2;
                    int halfHeight = child.getHeight() / 2;
                    child.layout(cWidth - halfWidth, cHeight - halfHeight, halfWidth + cWidth, halfHeight + cHeight);
                }
            }
        }

        if (!isRotatePanExits) {
            // Every layout pass fails when no child is a RotatePan.
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The specs are overridden: the side is the smaller screen dimension minus 20 dp on each
        // side. At 1080 by 2340 with density 3 that gives 1080 - 120 = 960 px.
        int final_width = Math.min(screenWidth, screenHeight) - dpToPx(20) * 2;
        setMeasuredDimension(final_width, final_width);
    }

    public void setAnimationEndListener(AnimationEndListener animationEndListener) {
        this.animationEndListener = animationEndListener;
    }

    public void rotate(int pos, int delayTime) {
        // A layout pass must already have set rotatePan, or this throws NullPointerException;
        // setStartBtnEnable then throws if no start button was found.
        rotatePan.startRotate(pos);
        setDelayTime(delayTime);
        setStartBtnEnable(false);
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setStartBtnEnable(boolean isEnable) {
        // startButton is set only in onLayout for an ImageView with the matching tag; without one,
        // any enable or disable call throws.
        if (startButton != null) startButton.setEnabled(isEnable);
        else throw new RuntimeException(StringDecoder.decode(""));
    }
}
