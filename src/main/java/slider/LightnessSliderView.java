/*
 * Works in HSV: hue and saturation stay fixed and only the value component changes.
 */
package slider;

import android.content.Context;
import android.graphics.Color;

// Lightness bar of the colour picker: from the colour at full brightness down to black.
public class LightnessSliderView extends SliderView {
    public LightnessSliderView(Context context) {
        super(context);
    }

    @Override
    protected int[] gradient(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // The left end uses full value, so the bar starts bright whatever the current value is.
        hsv[2] = 1;
        return new int[]{Color.HSVToColor(hsv), Color.BLACK};
    }

    @Override
    protected int pick(int color, float fraction) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Value falls as the touch moves right, which matches the drawn gradient: fraction 0.25
        // gives value 0.75. Alpha is kept from the input colour.
        hsv[2] = 1 - fraction;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }
}
