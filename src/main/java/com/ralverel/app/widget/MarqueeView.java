/*
 * A horizontally scrolling text view. A worker thread running run() moves offsetX left by speed
 * pixels every 10 ms and posts a redraw. onDraw draws content at offsetX and, depending on
 * repetType, jumps back to the right edge, appends another copy of the text, or stops the thread.
 * setContent stores the text with its trailing spacer in fullText, measures contentWidth and
 * starts scrolling. setTextDistance rebuilds the spacer and reapplies the text. offsetX is written
 * by the worker thread and read and reset on the UI thread.
 */
package com.ralverel.app.widget;

import app.url.Util;

import paths.PathBuilder;

import ui.TextUtil;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.TintTypedArray;

import com.ralverel.app.R.styleable;

import java.util.List;

import app.ui.widget.MarqueeClickListener;

import strings.StringDecoder;

public class MarqueeView extends View implements Runnable {
    public static final String LOG_TAG = StringDecoder.decode("");
    /**
     * Width of one spacer unit from getBlacktWidth; setTextDistance divides the gap in pixels by
     * it to get the number of spacer units.
     */
    public float blankWidth;              // 宽度
    public Thread scrollThread;                    // 线程
    public Rect textBounds;                        // 文本框的范围
    public TextPaint textPaint;                    // 画笔
    public float contentHeight;           // 内容高度
    public String content;                         // 内容
    public int contentWidth;                       // 内容宽度
    public float speed = 1f;              // 移动速度 速度越大, 移动越快
    public int textColor = 0xff000000;             // 文字颜色
    public float textSize = 12f;          // 文字大小
    /**
     * Pixel width of the gap, distance × blankWidth; mode 2 adds it to contentWidth.
     */
    public int loopWidth;                          // 轮播宽度
    public int textDistance = 10;                  // 间隔
    public String spacer = "";                     // 分割字符串
    public int repetType = 1;                      // 重复类型: 0为不重复; 1为无缝重复; 2为间隔重复
    public float startRatio = 1.0f;       // 开始位置比 0左边 1右边
    public boolean clickStop = false;              // 是否点击停止
    public boolean resetLocation = true;           // 插入内容时是否重置位置
    public float offsetX = 0;             // x 偏移量
    public boolean running = false;                // 是否处于运行状态
    public int repeatCount = 0;                    // 重复次数
    /**
     * When true, the next onDraw rebuilds the spacer and recomputes the start offset, because the
     * view width is only known after layout; setRepetType sets it again.
     */
    public boolean needsInit = true;
    public String fullText = "";                   // 完整文字
    /**
     * Difference between the measured widths of two fixed strings, used as the width of one spacer
     * unit. Calling measureTextWidth also refreshes contentHeight.
     */
    private float getBlacktWidth() {
        String str = StringDecoder.decode("");
        String str2 = StringDecoder.decode("");
        return measureTextWidth(str) - measureTextWidth(str2);
    }
    /**
     * Half of the font's top-to-bottom height; onDraw adds half of this value to the vertical
     * centre to place the baseline.
     */
    private float getContentHeight() {
        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        return Math.abs(fontMetrics.bottom - fontMetrics.top) / 2;
    }
    private void setClickStop(boolean clickStop) {
        this.clickStop = clickStop;
    }
    private void setContinueble(int continueble) {
        this.repetType = continueble;
    }
    private void setResetLocation(boolean resetLocation) {
        this.resetLocation = resetLocation;
    }
    /**
     * Attributes are read by index, so each index must match the order of the MarqueeView
     * styleable. textSize is in dp and goes through dpToPx before reaching the paint.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TintTypedArray typedArray = TintTypedArray.obtainStyledAttributes(getContext(), attrs, styleable.MarqueeView);
        textColor = typedArray.getColor(3, textColor);
        clickStop = typedArray.getBoolean(1, clickStop);
        resetLocation = typedArray.getBoolean(0, resetLocation);
        speed = typedArray.getFloat(6, speed);
        textSize = typedArray.getFloat(5, textSize);
        textDistance = typedArray.getInteger(4, textDistance);
        startRatio = typedArray.getFloat(7, startRatio);
        repetType = typedArray.getInt(2, repetType);
        typedArray.recycle();
        textBounds = new Rect();
        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        textPaint.setTextSize(dpToPx(textSize));
        setOnClickListener(new MarqueeClickListener(this));
    }
    /**
     * Does nothing while running. Otherwise any thread left from an earlier run is interrupted and
     * dropped before a new thread starts run().
     */
    public void startScroll() {
        if (!running) {
            if (null != scrollThread) {
                scrollThread.interrupt();
                scrollThread = null;
            }
            running = true;
            scrollThread = new Thread(this);
            scrollThread.start();
        }
    }
    /**
     * Rounds to the nearest pixel by adding 0.5 and then truncating, e.g. 12 dp at density 2.75
     * gives 33 + 0.5 = 33.5, so 33 px.
     */
    public int dpToPx(float value) {
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        float scale = metrics.density;
        return (int) (value * scale + 0.5f);
    }
    /**
     * Returns the width of the tight bounding box from getTextBounds, not the advance width.
     * Returns 0 for null. As a side effect it updates contentHeight.
     */
    public final float measureTextWidth(String text) {
        if (text == null || text == "") {
            return 0.0F;
        }
        if (textBounds == null) {
            textBounds = new Rect();
        }
        textPaint.getTextBounds(text, 0, text.length(), textBounds);
        contentHeight = getContentHeight();
        return textBounds.width();
    }
    /**
     * running is cleared before the interrupt so the loop in run() exits once the interrupted
     * sleep returns.
     */
    public void stopScroll() {
        running = false;
        if (null != scrollThread) {
            scrollThread.interrupt();
            scrollThread = null;
        }
    }
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Runs on the first draw only. startRatio is clamped to [0, 1], e.g. width 400 and ratio
        // 0.5 put the text's left edge at 200.
        if (needsInit) {
            setTextDistance(textDistance);
            if (startRatio < 0) {
                startRatio = 0.0F;
            } else if (startRatio > 1) {
                startRatio = 1.0F;
            }
            offsetX = getWidth() * startRatio;
            needsInit = false;
        }
        switch (repetType) {
            case 2: // 间隔循环
                if (offsetX < 0) {
                    // The number of whole copies that have scrolled past the left edge, e.g.
                    // offsetX -950 and contentWidth 300 give 3. Once this reaches repeatCount,
                    // another copy of fullText is appended so the string never runs out.
                    int loopCount = (int) (-offsetX / contentWidth);
                    StringBuilder builder = new StringBuilder();
                    builder.append(StringDecoder.decode(""));
                    TextUtil.appendIntText(builder, contentWidth, "");
                    Log.e(LOG_TAG, builder.append(-offsetX).append(StringDecoder.decode("")).append(loopCount).toString());
                    if (loopCount >= repeatCount) {
                        repeatCount++;
                        content += fullText;
                    }
                }
                break;
            case 1: // 无缝循环
                // Once the whole text has passed the left edge, it restarts from the right edge of
                // the view.
                if (contentWidth <= -offsetX) {
                    offsetX = getWidth();
                }
                break;
            case 0: // 不循环
            default:
                // Stops the thread once the text is fully off screen; offsetX keeps its last
                // value.
                if (contentWidth < -offsetX) {
                    stopScroll();
                }
                break;
        }
        if (null != content) {
            // The baseline is the vertical centre plus half of contentHeight, which is a quarter
            // of the font height.
            canvas.drawText(content, offsetX, getHeight() / 2 + contentHeight / 2f, textPaint);
        }
    }
    @Override
    public void run() {
        while (running) {
            if (TextUtils.isEmpty(fullText)) {
                return;
            }
            try {
                Thread.sleep(10);
                offsetX -= speed;
                postInvalidate();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Empty input is ignored. The spacer is appended unless the text already ends with it, so
     * content of the form text + spacer is not changed.
     */
    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (resetLocation) {
            offsetX = getWidth() * startRatio;
        }
        if (!content.endsWith(spacer)) {
            content = PathBuilder.newBuilder(content).append(spacer).toString();
        }
        this.fullText = content;
        // In mode 2, contentWidth includes the gap, and content gets viewWidth / contentWidth + 3
        // copies. For example, width 1080 and contentWidth 300 give num 5, so 6 copies.
        // repeatCount restarts so onDraw can append more.
        if (repetType == 2) {
            this.contentWidth = (int) (measureTextWidth(content) + loopWidth);
            repeatCount = 0;
            int viewWidth = getWidth();
            int num = viewWidth / contentWidth + 2;
            this.content = "";
            for (int i = 0; i <= num; i++) {
                this.content += fullText;
            }
        } else {
            // In mode 0, if the old text had already scrolled off, scrolling restarts from the
            // start position. This check uses the contentWidth of the previous text, since it is
            // remeasured only afterwards.
            if (offsetX < 0 && repetType == 0) {
                if (-offsetX > contentWidth) {
                    offsetX = getWidth() * startRatio;
                }
            }
            this.contentWidth = (int) measureTextWidth(fullText);
            this.content = content;
        }
        if (!running) {
            startScroll();
        }
    }
    /**
     * setTextDistance first rebuilds spacer, then each item is joined with the spacer after it. A
     * null or empty list gives an empty string, which setContent ignores.
     */
    public void setContent(List<String> contents) {
        setTextDistance(textDistance);
        String newContent = "";
        if (null != contents && contents.size() != 0) {
            for (int i = 0; i < contents.size(); i++) {
                newContent = PathBuilder.newBuilder(newContent).append(contents.get(i)).append(spacer).toString();
            }
        }
        setContent(newContent);
    }
    /**
     * Marks the start position for recomputing and reapplies fullText so content is rebuilt for
     * the new mode.
     */
    public void setRepetType(int continueble) {
        this.repetType = continueble;
        needsInit = true;
        setContent(fullText);
    }
    /**
     * A value of 0 is ignored and the current colour is kept.
     */
    public void setTextColor(int textColor) {
        if (textColor != 0) {
            this.textColor = textColor;
            textPaint.setColor(textColor);
        }
    }
    /**
     * Turns the dp gap into a whole number of spacer units, at least 1. For example, 10 dp at
     * density 3 is 30 px; with blankWidth 7 that gives 4 units and loopWidth 28. The spacer is
     * built in distance + 1 passes.
     */
    public void setTextDistance(int textDistance) {
        // 文字间隔
        blankWidth = getBlacktWidth();
        int distance = (int)(dpToPx(textDistance) / blankWidth);
        if (distance == 0) {
            distance = 1;
        }
        loopWidth = (int) (distance * blankWidth);
        spacer = "";
        for (int i = 0; i <= distance; i++) {
            spacer = (Util.appendBoth(new StringBuilder(), spacer, " "));
        }
        setContent(fullText);
    }
    /**
     * Non-positive sizes are ignored. contentWidth is remeasured with loopWidth added, but content
     * itself is not rebuilt.
     */
    public void setTextSize(float textSize) {
        if (textSize > 0) {
            this.textSize = textSize;
            textPaint.setTextSize(dpToPx(textSize));
            this.contentWidth = (int) (measureTextWidth(fullText) + loopWidth);
        }
    }
    /**
     * Pixels moved per 10 ms step; a negative value moves the text to the right.
     */
    public void setTextSpeed(float speed) {
        this.speed = speed;
    }
}
