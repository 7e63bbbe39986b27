/*
 * Static wrappers over android.util.Log: error and e both log at error level, and info logs at
 * info level, all with the caller's tag.
 */
package com.huawei.hms.scankit.util;

import android.util.Log;

// Log of the scan kit.
public final class ScanLog {
    private ScanLog() {
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }
}
