/*
 * Global flag that is false at class load and that any code may set directly.
 */
package com.huawei.hianalytics.settings;

// Debug switch of the analytics SDK.
public final class LogSettings {
    public static boolean debug;

    private LogSettings() {
    }
}
