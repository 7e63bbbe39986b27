/*
 * Exposes the registry's shared values: the context through no.a and the android id from the
 * registry's value holder, plus two fixed cache limits.
 */
package com.huawei.hianalytics.mn.mn;

import android.content.Context;

// The analytics context, cache limits and android id under the names the storage and upload tasks use.
public final class ContextHolder2 {
    private ContextHolder2() {
    }

    public static Context getContext() {
        return no.a();
    }

    public static int getFileSizeLimitMb() {
        // Both limits are the constant 5 MB.
        return 5;
    }

    public static int getTotalSizeLimitMb() {
        return 5;
    }

    public static String getAndroidId() {
        return com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().getAndroidId();
    }
}
