/*
 * Row i holds digit i, and each row has five widths of which two are wide, as interleaved 2 of 5
 * requires.
 */
package com.huawei.hms.scankit.codec;

// Bar widths of the ITF digits (1 narrow, 3 wide).
final class ItfPatterns {
    static final int[][] digitPatterns = {
            {1, 1, 3, 3, 1}, {3, 1, 1, 1, 3}, {1, 3, 1, 1, 3}, {3, 3, 1, 1, 1}, {1, 1, 3, 1, 3},
            {3, 1, 3, 1, 1}, {1, 3, 3, 1, 1}, {1, 1, 1, 3, 3}, {3, 1, 1, 3, 1}, {1, 3, 1, 3, 1}
    };

    private ItfPatterns() {
    }
}
