/*
 * Cells are stored row by row in one array: cell (x, y) sits at index y * width + x, so in a
 * 5-wide matrix (2, 1) is index 7.
 */
package com.huawei.hms.scankit.codec;

// A written barcode: a width x height grid of dark (true) and light modules.
public final class BitMatrixResult {
    private final int width;
    private final int height;
    private final boolean[] bits;

    public BitMatrixResult(int width, int height) {
        this.width = width;
        this.height = height;
        this.bits = new boolean[width * height];
    }

    public boolean get(int x, int y) {
        return bits[y * width + x];
    }

    /**
     * Darkens columns x through x + columns - 1 on every row; OneDimensionalWriter calls it once
     * per dark module, with the scale factor as columns.
     */
    public void setColumn(int x, int columns) {
        for (int y = 0; y < height; y++) {
            for (int i = x; i < x + columns; i++) {
                bits[y * width + i] = true;
            }
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
