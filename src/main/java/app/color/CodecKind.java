/*
 * Square colour wheel that keeps the chosen colour both as an int and as HSV, and maps touches to
 * hue and saturation. setColor is the one path every change takes: it updates the optional
 * lightness and alpha sliders, the hex EditText and the listeners, then redraws. The sliders and
 * the edit box attach through their setters, and each slider gets a link back to this view.
 */
package app.color;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import app.codec.Codec;

import slider.AlphaSliderView;
import slider.LightnessSliderView;

// Colour wheel view of the colour picker dialog: hue by angle, saturation by distance from the centre.
public class CodecKind extends View {
    /**
     * The colours the dialog started with; getAllColors puts the current pick in place of the one
     * at colorSelection.
     */
    public Integer[] initialColors;
    public int colorSelection;
    public final List<ColorListener> listeners = new ArrayList<>();
    public Codec renderer;
    public int density = 10;
    public LightnessSliderView lightnessSlider;
    public AlphaSliderView alphaSlider;
    public EditText colorEdit;
    /**
     * Hue in degrees, then saturation and value, kept in step with color by setColor and read by
     * onDraw and onTouchEvent.
     */
    private final float[] hsv = new float[3];
    /**
     * Touches keep this alpha, because the wheel picks only hue and saturation.
     */
    private int alpha = 255;
    private int color = Color.WHITE;
    private boolean showBorder;
    private final Paint wheelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CodecKind(Context context) {
        super(context);
        markPaint.setStyle(Paint.Style.STROKE);
        markPaint.setStrokeWidth(4);
    }

    public enum Kind {
        WHEEL, CIRCLE
    }

    public void setRenderer(Codec codec) {
        renderer = codec;
    }

    public void setDensity(int value) {
        density = value;
    }

    public void setShowBorder(boolean show) {
        showBorder = show;
        invalidate();
    }

    public void setLightnessSlider(LightnessSliderView slider) {
        lightnessSlider = slider;
        slider.picker = this;
    }

    public void setAlphaSlider(AlphaSliderView slider) {
        alphaSlider = slider;
        slider.picker = this;
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        edit.setVisibility(VISIBLE);
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // parseColor throws IllegalArgumentException on partial or invalid text, which is
                // ignored so typing can go on; the equality check stops the box and the wheel from
                // updating each other in a loop.
                try {
                    int color = Color.parseColor(s.toString());
                    if (color != getSelectedColor()) {
                        setColor(color, false);
                    }
                } catch (IllegalArgumentException e) {
                }
            }
        });
    }

    public void setColorEditTextColor(int color) {
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    /**
     * With silent true the sliders and the wheel still update, but the edit box and the listeners
     * are left alone.
     */
    public void setColor(int color, boolean silent) {
        this.color = color;
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        if (colorEdit != null && !silent) {
            // Opaque colours show six hex digits and others eight, alpha first: 0xFFFF0000 gives
            // "#FF0000" and 0x80FF0000 gives "#80FF0000". Because the check ignores case, a box
            // already holding "#ff0000" is not rewritten.
            String hex = alpha == 255 ? String.format("#%06X", color & 0xFFFFFF) : String.format("#%08X", color);
            if (!hex.equalsIgnoreCase(colorEdit.getText().toString())) {
                colorEdit.setText(hex);
            }
        }
        if (!silent) {
            for (ColorListener listener : listeners) {
                listener.onChange(color);
            }
        }
        invalidate();
    }

    public int getSelectedColor() {
        return color;
    }

    public Integer[] getAllColors() {
        // With no initial colours the result has one slot, so colorSelection must then be 0;
        // otherwise a clone is filled in and initialColors is left unchanged.
        Integer[] all = initialColors == null ? new Integer[]{null} : initialColors.clone();
        all[colorSelection] = getSelectedColor();
        return all;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float cx = w / 2f;
        float cy = h / 2f;
        // Thirteen stops at 30-degree steps; the last one, 360 % 360 = 0, repeats red so the sweep
        // closes without a seam.
        int[] hues = new int[13];
        for (int i = 0; i < hues.length; i++) {
            hues[i] = Color.HSVToColor(new float[]{i * 30 % 360, 1, 1});
        }
        Shader sweep = new SweepGradient(cx, cy, hues, null);
        // Opaque white at the centre fading to transparent at the rim gives saturation 0 in the
        // middle and full saturation at the edge; the radius is at least 1 because RadialGradient
        // rejects a zero radius.
        Shader radial = new RadialGradient(cx, cy, Math.max(1, Math.min(cx, cy)), Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        wheelPaint.setShader(new ComposeShader(sweep, radial, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(cx, cy);
        canvas.drawCircle(cx, cy, radius, wheelPaint);
        if (showBorder) {
            markPaint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, radius - 2, markPaint);
        }
        // The marker sits at the hue's angle, saturation times radius from the centre: hue 90 and
        // saturation 0.5 on a 300 px radius put it 150 px below the centre, since y grows
        // downward.
        double angle = Math.toRadians(hsv[0]);
        float x = cx + (float) (Math.cos(angle) * hsv[1] * radius);
        float y = cy + (float) (Math.sin(angle) * hsv[1] * radius);
        markPaint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        // A black ring on light colours and a white one on dark; with radius 300 and density 10
        // the ring's radius is 30 px.
        canvas.drawCircle(x, y, radius / density, markPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // atan2 yields -180 to 180 degrees, and negatives are shifted by 360, so a touch straight
        // above the centre gives -90 and then hue 270.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        hsv[0] = hue < 0 ? hue + 360 : hue;
        // Touches outside the circle clamp to full saturation.
        hsv[1] = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        // A value of 0 would turn every hue black, so it is raised to full brightness.
        if (hsv[2] == 0) {
            hsv[2] = 1;
        }
        // Silent while the finger moves; only ACTION_UP reaches the listeners and the edit box.
        setColor(Color.HSVToColor(alpha, hsv), event.getAction() != MotionEvent.ACTION_UP);
        return true;
    }
}
