/*
 * Immutable float coordinates; ResultParser.toCornerPoints casts them to int, dropping the
 * fraction toward zero.
 */
package com.huawei.hms.scankit.aiscan.common;

// A point of a found barcode in the image.
public final class ScanEdge {
    private final float x;
    private final float y;

    public ScanEdge(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
