/*
 * Short names over Logger2: no logs at info, op warns, pq logs an error, and mn formats with
 * String.format and then logs at info.
 */
package com.huawei.hianalytics.mn.no.qr;

import com.huawei.hianalytics.core.common.log.Logger2;

// The analytics log under its short names.
public final class mn extends Logger2 {

    public static void no(String tag, String msg) {
        info(tag, msg);
    }

    public static void op(String tag, String msg) {
        warn(tag, msg);
    }

    public static void pq(String tag, String msg) {
        error(tag, msg);
    }

    public static void mn(String tag, String format, Object... args) {
        logFormat(tag, format, args);
    }
}
