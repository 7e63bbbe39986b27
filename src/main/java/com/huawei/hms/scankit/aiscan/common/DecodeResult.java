/*
 * Immutable holder built once per decode and read by ResultParser subclasses;
 * ResultParser.extractText strips a leading byte-order mark from getText.
 */
package com.huawei.hms.scankit.aiscan.common;

// A decoded code as the result parsers get it: its type, text, raw bytes and corner points.
public final class DecodeResult {
    private final int scanType;
    private final String text;
    private final byte[] rawBytes;
    private final ScanEdge[] resultPoints;

    public DecodeResult(int scanType, String text, byte[] rawBytes, ScanEdge[] resultPoints) {
        this.scanType = scanType;
        this.text = text;
        this.rawBytes = rawBytes;
        this.resultPoints = resultPoints;
    }

    public int getScanType() {
        return scanType;
    }

    public String getText() {
        return text;
    }

    /**
     * Returns the stored array itself, so a caller that changes it changes this result;
     * getResultPoints behaves the same way.
     */
    public byte[] getRawBytes() {
        return rawBytes;
    }

    public ScanEdge[] getResultPoints() {
        return resultPoints;
    }
}
