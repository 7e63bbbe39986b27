/*
 * Shared theme colors, each parsed once from a decoded string, plus a 280 ms animation duration.
 */
package app.theme;

import android.graphics.Color;

import strings.StringDecoder;

public class ThemeColors {
    public  static int colorPrimary = Color.parseColor(StringDecoder.decode("")), durationMillis = 280,
            colorAccent = Color.parseColor(StringDecoder.decode("")), colorDark = Color.parseColor(StringDecoder.decode(""));


}
