/*
 * Keeps the colour's RGB and varies only its alpha byte.
 */
package slider;

import android.content.Context;

// Alpha bar of the colour picker: from transparent to the opaque colour.
public class AlphaSliderView extends SliderView {
    public AlphaSliderView(Context context) {
        super(context);
    }

    @Override
    protected int[] gradient(int color) {
        return new int[]{color & 0x00FFFFFF, color | 0xFF000000};
    }

    @Override
    protected int pick(int color, float fraction) {
        // The new alpha replaces the top byte. Fraction 0.5 gives Math.round(127.5) = 128, so
        // alpha is 0x80; fraction 1 gives 0xFF.
        return (color & 0x00FFFFFF) | Math.round(fraction * 255) << 24;
    }
}
