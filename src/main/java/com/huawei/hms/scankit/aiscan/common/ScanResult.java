/*
 * Stores text, raw bytes, points and format as given, without copying the arrays; only the text
 * has an accessor.
 */
package com.huawei.hms.scankit.aiscan.common;

// The text read from a barcode, with its raw bytes, points and format.
public final class ScanResult {
    private final String text;
    private final byte[] rawBytes;
    private final ScanEdge[] points;
    private final BarcodeFormat format;

    public ScanResult(String text, byte[] rawBytes, ScanEdge[] points, BarcodeFormat format) {
        this.text = text;
        this.rawBytes = rawBytes;
        this.points = points;
        this.format = format;
    }

    public String getText() {
        return text;
    }
}
