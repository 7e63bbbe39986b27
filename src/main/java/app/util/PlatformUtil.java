/*
 * SDK_INT is read once when the class loads; areEqual is null-safe, so two nulls are equal and one
 * null is unequal.
 */
package app.util;

import android.os.Build;

import java.util.Objects;

public final class PlatformUtil {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private PlatformUtil() {
    }

    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
