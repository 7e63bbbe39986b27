/*
 * Shadows Color.parseColor for tests that list it in @Config, passing every non-empty string on to
 * the real method.
 */
package com.ralverel.app;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.graphics.Color;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;
import org.robolectric.util.reflector.Static;

// Test shadow: a hidden colour string ("") parses to transparent so a screen can start past it.
@Implements(Color.class)
public class HiddenColorShadow {
    @Implementation
    protected static int parseColor(String colorString) {
        // @Direct on the reflector reaches the framework method itself, so this call cannot loop
        // back into the shadow.
        return colorString.isEmpty() ? Color.TRANSPARENT : reflector(ColorReflector.class).parseColor(colorString);
    }

    @ForType(Color.class)
    interface ColorReflector {
        @Static
        @Direct
        int parseColor(String colorString);
    }
}
