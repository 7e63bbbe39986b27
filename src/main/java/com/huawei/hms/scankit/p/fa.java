/*
 * Immutable values whose accessor letters don't follow the constructor order: a() is the column
 * count, b() the error-correction level, c() the total rows, d() the lower rows and e() the upper
 * rows.
 */
package com.huawei.hms.scankit.p;

// What a PDF417 symbol's row indicators say: column count, row counts above and below, error-correction level.
final class fa {
    private final int columnCount;
    private final int errorCorrectionLevel;
    private final int rowCountUpperPart;
    private final int rowCountLowerPart;

    fa(int columnCount, int rowCountUpperPart, int rowCountLowerPart, int errorCorrectionLevel) {
        this.columnCount = columnCount;
        this.rowCountUpperPart = rowCountUpperPart;
        this.rowCountLowerPart = rowCountLowerPart;
        this.errorCorrectionLevel = errorCorrectionLevel;
    }

    int a() {
        return columnCount;
    }

    int b() {
        return errorCorrectionLevel;
    }

    /**
     * Sum of both parts, so 10 upper rows and 5 lower rows give 15.
     */
    int c() {
        return rowCountUpperPart + rowCountLowerPart;
    }

    int d() {
        return rowCountLowerPart;
    }

    int e() {
        return rowCountUpperPart;
    }
}
