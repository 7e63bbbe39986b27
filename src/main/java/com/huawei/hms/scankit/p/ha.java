/*
 * Immutable corners: the constructor takes topLeft, bottomLeft, topRight, bottomRight, while the
 * accessors are a() bottom-left, b() bottom-right, g() top-left and h() top-right, so check the
 * letter before swapping any of them.
 */
package com.huawei.hms.scankit.p;

import com.huawei.hms.scankit.aiscan.common.z;

// The corners of a PDF417 symbol in the image.
final class ha {
    private final z topLeft;
    private final z bottomLeft;
    private final z topRight;
    private final z bottomRight;

    ha(z topLeft, z bottomLeft, z topRight, z bottomRight) {
        this.topLeft = topLeft;
        this.bottomLeft = bottomLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
    }

    z a() {
        return bottomLeft;
    }

    z b() {
        return bottomRight;
    }

    z g() {
        return topLeft;
    }

    z h() {
        return topRight;
    }
}
