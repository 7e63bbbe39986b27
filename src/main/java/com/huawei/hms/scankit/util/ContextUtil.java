/*
 * Exposes one static check that reports whether a given Android Context is restricted.
 */
package com.huawei.hms.scankit.util;

import android.content.Context;

// Context checks of the scan kit.
public final class ContextUtil {
    private ContextUtil() {
    }

    public static boolean isRestricted(Context context) {
        return context.isRestricted();
    }
}
