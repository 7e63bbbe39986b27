/*
 * PatternReader throws this when a digit, a run or a pattern match fails.
 */
package com.huawei.hms.scankit.aiscan.common;

// Thrown when a barcode can't be found or read; one shared instance, without a stack trace.
public final class ScanException extends Exception {
    private static final ScanException INSTANCE = new ScanException();

    private ScanException() {
        // Null message and cause, with suppression and stack trace both off, so throwing the
        // shared instance captures nothing.
        super(null, null, false, false);
    }

    public static ScanException getInstance() {
        return INSTANCE;
    }
}
