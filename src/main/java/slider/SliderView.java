/*
 * Subclasses supply the gradient colours and the mapping from a touch position to a new colour.
 * setColor stores the base colour and redraws. onDraw paints the subclass gradient across the
 * width, with an optional 2 px border. Touches turn the x position into a fraction, pick turns
 * that into a colour, and the colour is sent to picker.
 */
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.color.CodecKind;

// Horizontal bar of the colour picker that shows a gradient made from the selected colour.
public abstract class SliderView extends View {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int color;
    private boolean showBorder;
    public CodecKind picker;

    public SliderView(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2);
    }

    protected abstract int[] gradient(int color);

    protected abstract int pick(int color, float fraction);

    public void setColor(int color) {
        this.color = color;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The gradient is rebuilt on every draw, so a change of width needs no extra work.
        barPaint.setShader(new LinearGradient(0, 0, getWidth(), 0, gradient(color), null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, getWidth(), getHeight(), barPaint);
        if (showBorder) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // x is divided by the width and clamped to 0..1: on a 200 px bar a touch at 50 gives 0.25,
        // and a drag past either end stays at 0 or 1.
        float fraction = Math.max(0f, Math.min(1f, event.getX() / getWidth()));
        if (picker != null) {
            // The second argument is false only for ACTION_UP and true for every other touch
            // action.
            picker.setColor(pick(color, fraction), event.getAction() != MotionEvent.ACTION_UP);
        }
        // Returning true claims the gesture even while picker is null, so the view keeps getting
        // move and up events.
        return true;
    }
}
