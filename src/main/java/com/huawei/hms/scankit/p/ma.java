/*
 * Sizes its cell array from the corners: minY is the higher of the two top corners, and the array
 * reaches the lower of the two bottom corners; tops at 10 and 12 with bottoms at 48 and 50 give
 * minY 10 and 41 cells, and c(25) returns index 15.
 */
package com.huawei.hms.scankit.p;

// One column of a PDF417 detection: a codeword slot for every image row between the symbol's corners.
class ma {
    private final ha grid;
    private final ia[] cells;
    private final int minY;

    ma(ha grid) {
        this.grid = grid;
        this.minY = (int) Math.min(grid.g().c(), grid.h().c());
        this.cells = new ia[(int) Math.max(grid.a().c(), grid.b().c()) - minY + 1];
    }

    final ha a() {
        return grid;
    }

    final ia[] b() {
        return cells;
    }

    final int c(int imageRow) {
        return imageRow - minY;
    }
}
