/*
 * Forwards an error message and its tag to ScanLog.error unchanged.
 */
package com.huawei.hms.scankit.util;

// The scan kit's error log under its short name.
public final class a {
    private a() {
    }

    public static void b(String tag, String msg) {
        ScanLog.error(tag, msg);
    }
}
