/*
 * Immutable image point; c() gives its y, which ma reads as an image row.
 */
package com.huawei.hms.scankit.aiscan.common;

// A point in the scanned image.
public class z {
    private final float x;
    private final float y;

    public z(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float c() {
        return y;
    }
}
