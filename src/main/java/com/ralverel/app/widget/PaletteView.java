/*
 * Strokes are drawn straight into an offscreen bitmap while the finger moves, and onDraw only
 * copies that bitmap to the screen. On finger up the path and a copy of the current paint are
 * stored in strokes, so refresh can clear the bitmap and replay every stored stroke, for example
 * after strokes has been changed from outside. Erase mode paints with the CLEAR transfer mode, so
 * an erase is itself a stored stroke that wipes pixels again on replay. The bitmap is created
 * lazily on the first move, at the view's size at that moment.
 */
package com.ralverel.app.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

// Finger drawing board: draws and erases strokes into a bitmap and keeps them for undo/redo.
public class PaletteView extends View {
    public List<Stroke> strokes;
    public List<Stroke> undoneStrokes;
    public boolean redone;
    public Bitmap bitmap;
    /**
     * Called after each stroke is stored, and only then.
     */
    public OnChangeListener listener;
    private Canvas bitmapCanvas;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Path path;
    private float lastX, lastY;
    private Mode mode = Mode.DRAW;

    public PaletteView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Three dp in pixels, so a screen of density 2.0 gets 6 px; setPenRawSize takes pixels
        // directly with no density scaling.
        paint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.BLACK);
    }

    public void setMode(Mode newMode) {
        mode = newMode;
        // CLEAR makes covered pixels transparent and null restores normal drawing; only the live
        // paint changes, so strokes already stored keep the mode they were drawn with.
        paint.setXfermode(newMode == Mode.ERASE ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
    }

    public void setPenColor(int color) {
        paint.setColor(color);
    }

    public void setPenRawSize(int size) {
        paint.setStrokeWidth(size);
    }

    public void refresh() {
        if (bitmap == null) {
            return;
        }
        // Cleared to transparent, then strokes are replayed in list order, so a later erase stroke
        // wipes earlier drawing just as it did live.
        bitmap.eraseColor(Color.TRANSPARENT);
        for (Stroke stroke : strokes) {
            bitmapCanvas.drawPath(stroke.path, stroke.paint);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, 0, 0, null);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                path = new Path();
                path.moveTo(x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                if (path == null) {
                    break;
                }
                // Uses the last point as control and ends at the midpoint between it and the new
                // point, which smooths the line; from (0,0) to (10,4) the segment ends at (5,2).
                path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
                if (bitmap == null) {
                    // Made here rather than in a size callback, so it takes the current view size
                    // and is not resized later.
                    bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    bitmapCanvas = new Canvas(bitmap);
                }
                // With no stored strokes there is nothing to erase, so the path keeps growing but
                // is not drawn and the last point is not advanced.
                if (mode == Mode.ERASE && (strokes == null || strokes.isEmpty())) {
                    break;
                }
                bitmapCanvas.drawPath(path, paint);
                invalidate();
                lastX = x;
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                // A stroke is kept only once the bitmap exists, and an erase stroke only when
                // there is drawing to erase; the first tap without any move is dropped.
                if (path != null && bitmap != null && (mode == Mode.DRAW || (strokes != null && !strokes.isEmpty()))) {
                    if (strokes == null) {
                        strokes = new ArrayList<>(20);
                    }
                    // The paint is copied so later colour, width or mode changes leave stored
                    // strokes as they were drawn.
                    strokes.add(new Stroke(path, new Paint(paint)));
                    if (listener != null) {
                        listener.onChanged();
                    }
                }
                // Moves after an up are ignored until the next down starts a new path.
                path = null;
                break;
            default:
                break;
        }
        return true;
    }

    public static class Stroke {
        public final Path path;
        public final Paint paint;

        public Stroke(Path path, Paint paint) {
            this.path = path;
            this.paint = paint;
        }
    }

    public interface OnChangeListener {
        void onChanged();
    }

    public enum Mode {
        DRAW, ERASE
    }
}
