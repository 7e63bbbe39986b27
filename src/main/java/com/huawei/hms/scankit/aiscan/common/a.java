/*
 * Same pattern as ScanException: one preallocated instance, fetched through a(), with no message,
 * cause, suppression or stack trace.
 */
package com.huawei.hms.scankit.aiscan.common;

// Thrown when a found barcode's data doesn't fit its format; one shared instance, without a stack trace.
public final class a extends Exception {
    private static final a INSTANCE = new a();

    private a() {
        super(null, null, false, false);
    }

    public static a a() {
        return INSTANCE;
    }
}
