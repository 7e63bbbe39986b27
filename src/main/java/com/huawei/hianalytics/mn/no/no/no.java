/*
 * Both methods forward context, tag and type unchanged to CacheResolver, mn to resolveValue and no
 * to resolveByType, and return their strings directly.
 */
package com.huawei.hianalytics.mn.no.no;

import android.content.Context;

import com.huawei.hianalytics.mn.no.device.CacheResolver;

// The android id and channel resolvers under their short names.
public final class no {
    private no() {
    }

    public static String mn(Context context, String tag, String type) {
        return CacheResolver.resolveValue(context, tag, type);
    }

    public static String no(Context context, String tag, String type) {
        return CacheResolver.resolveByType(context, tag, type);
    }
}
