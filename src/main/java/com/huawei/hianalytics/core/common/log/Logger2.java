/*
 * Thin static wrappers over android.util.Log. i and w do the same as info and warn. Every level
 * logs at once, with no filtering.
 */
package com.huawei.hianalytics.core.common.log;

import android.util.Log;

// Log of the analytics SDK.
public class Logger2 {

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    /**
     * Formats with String.format before logging, so a format that doesn't match its arguments
     * throws instead of logging.
     */
    public static void logFormat(String tag, String format, Object... args) {
        Log.i(tag, String.format(format, args));
    }
}
