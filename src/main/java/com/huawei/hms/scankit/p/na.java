/*
 * Prunes the inherited cell array from b() against a four-part pattern taken from the cells
 * themselves. Each cell's value, e() mod 30, is read according to its row mod 3, with rows shifted
 * by 2 when the flag is false. c() gathers these readings into a pattern and drops cells that
 * disagree with it. d() then removes cells whose row jumps past the pattern's row count and counts
 * the cells left in each row. The public a(fa) drops mismatching cells and then rejects row jumps
 * that are not preceded by enough empty positions.
 */
package com.huawei.hms.scankit.p;

import strings.StringDecoder;

final class na extends ma {
    /**
     * Chooses the grid corners g/a or h/b that bound the scans, and whether rows are shifted by 2
     * before the mod-3 test.
     */
    private final boolean c;

    public na(ha grid, boolean inverted) {
        super(grid);
        this.c = inverted;
    }

    // Drops every cell that does not agree with the given pattern.
    private void a(ia[] cells, fa pattern) throws com.huawei.hms.scankit.aiscan.common.a {
        for (int index = 0; index < cells.length; index++) {
            ia cell = cells[index];
            if (cells[index] != null) {
                // Values fall in 0..29.
                int value = cell.e() % 30;
                int row = cell.c();
                // Rows above pattern.c() are dropped; a row equal to it is still tested.
                if (row > pattern.c()) {
                    cells[index] = null;
                } else {
                    // The shift rotates which test a row gets: with the flag false, row 4 becomes
                    // 6 and takes the remainder-0 test.
                    if (!this.c) {
                        row += 2;
                    }
                    // Only a row that is still negative after the shift gives a negative
                    // remainder, and that case reaches the throw.
                    int remainder = row % 3;
                    if (remainder == 0) {
                        // Example: value 5 must match e() == 16.
                        if ((value * 3) + 1 != pattern.e()) {
                            cells[index] = null;
                        }
                    } else if (remainder == 1) {
                        // Example: value 14 must give b() == 4 and d() == 2.
                        if (value / 3 != pattern.b() || value % 3 != pattern.d()) {
                            cells[index] = null;
                        }
                    } else if (remainder == 2) {
                        // Example: value 7 must match a() == 8.
                        int expected = value + 1;
                        if (expected != pattern.a()) {
                            cells[index] = null;
                        }
                    } else {
                        throw com.huawei.hms.scankit.aiscan.common.a.a();
                    }
                }
            }
        }
    }

    private void b(fa pattern) {
        ha grid = a();
        com.huawei.hms.scankit.aiscan.common.z top = this.c ? grid.g() : grid.h();
        com.huawei.hms.scankit.aiscan.common.z bottom = this.c ? grid.a() : grid.b();
        // The scan covers indices from c of the top corner's c() up to, but not including, c of
        // the bottom corner's c().
        int position = c((int)top.c());
        int end = c((int)bottom.c());
        ia[] cells = b();
        int runLength = 0;
        int maxRunLength = 1;
        // Starting at -1 makes a first cell in row 0 count as a step of one.
        int lastRow = -1;
        while (position < end) {
            if (cells[position] != null) {
                ia cell = cells[position];
                cell.h();
                // A difference of 0 continues the run and 1 starts the next row. Any other jump
                // drops the cell if its row is at or past pattern.c(); otherwise the cell starts a
                // new run.
                int rowDelta = cell.c() - lastRow;
                if (rowDelta == 0) {
                    runLength++;
                } else if (rowDelta == 1) {
                    maxRunLength = Math.max(maxRunLength, runLength);
                    lastRow = cell.c();
                    runLength = 1;
                } else if (cell.c() >= pattern.c()) {
                    cells[position] = null;
                } else {
                    lastRow = cell.c();
                    runLength = 1;
                }
            }
            position++;
        }
    }

    /**
     * Calls h() on every cell that is present before the pattern filter runs.
     */
    private void f() {
        for (ia cell : b()) {
            if (cell != null) {
                cell.h();
            }
        }
    }

    public void a(fa pattern) throws com.huawei.hms.scankit.aiscan.common.a {
        ia[] cells = b();
        f();
        a(cells, pattern);
        ha grid = a();
        com.huawei.hms.scankit.aiscan.common.z top = this.c ? grid.g() : grid.h();
        com.huawei.hms.scankit.aiscan.common.z bottom = this.c ? grid.a() : grid.b();
        int position = c((int)top.c());
        int end = c((int)bottom.c());
        int lastRow = -1;
        int maxRunLength = 1;
        int runLength = 0;
        while (position < end) {
            if (cells[position] != null) {
                ia cell = cells[position];
                int rowDelta = cell.c() - lastRow;
                if (rowDelta == 0) {
                    runLength++;
                } else if (rowDelta == 1) {
                    maxRunLength = Math.max(maxRunLength, runLength);
                    lastRow = cell.c();
                    runLength = 1;
                } else {
                    // A jump is considered only when it moves forward, lands below pattern.c(),
                    // and is no larger than the current index.
                    if (rowDelta >= 0 && cell.c() < pattern.c() && rowDelta <= position) {
                        // After a run of more than two, the jump is scaled: a jump of 2 with a
                        // longest run of 4 becomes 4.
                        if (maxRunLength > 2) {
                            rowDelta *= maxRunLength - 2;
                        }
                        boolean conflict;
                        // A scaled jump that reaches the current index is rejected, so the
                        // look-back below never goes below index 0.
                        if (rowDelta >= position) {
                            conflict = true;
                        } else {
                            conflict = false;
                        }
                        // A row jump is only accepted when the preceding cells are empty.
                        int offset = 1;
                        // Looks back one index per row jumped. Example: at index 10 with a jump of
                        // 3 it checks indices 9, 8 and 7 and stops at the first cell it finds.
                        while (offset <= rowDelta && !conflict) {
                            if (cells[position - offset] != null) {
                                conflict = true;
                            } else {
                                conflict = false;
                            }
                            offset++;
                        }
                        // A rejected cell is removed; an accepted one becomes the start of its
                        // row's run.
                        if (conflict) {
                            cells[position] = null;
                        } else {
                            lastRow = cell.c();
                            runLength = 1;
                        }
                    } else {
                        cells[position] = null;
                    }
                }
            }
            position++;
        }
    }

    public fa c() throws com.huawei.hms.scankit.aiscan.common.a {
        ia[] cells = b();
        ga collector = new ga();
        ga collector2 = new ga();
        ga collector3 = new ga();
        ga collector4 = new ga();
        // Sorts each value into one of four collectors using the same row rule and formulas as
        // a(ia[], fa).
        for (ia cell : cells) {
            if (cell != null) {
                cell.h();
                int value = cell.e() % 30;
                int row = cell.c();
                if (!this.c) {
                    row += 2;
                }
                int remainder = row % 3;
                if (remainder == 0) {
                    collector2.a((value * 3) + 1);
                } else if (remainder == 1) {
                    collector4.a(value / 3);
                    collector3.a(value % 3);
                } else if (remainder == 2) {
                    collector.a(value + 1);
                } else {
                    throw com.huawei.hms.scankit.aiscan.common.a.a();
                }
            }
        }
        // No pattern is built if any collector is empty or the first value+1 entry is below 1. It
        // is also refused if the first value*3+1 entry plus the first value%3 entry falls outside
        // 3..90; 16 + 2 = 18 passes.
        if (collector.a().length == 0 || collector2.a().length == 0 || collector3.a().length == 0 || collector4.a().length == 0 || collector.a()[0] < 1 || collector2.a()[0] + collector3.a()[0] < 3 || collector2.a()[0] + collector3.a()[0] > 90) {
            return null;
        }
        fa pattern = new fa(collector.a()[0], collector2.a()[0], collector3.a()[0], collector4.a()[0]);
        // The new pattern is applied at once, so the cells that disagree with it are gone before
        // it is returned.
        a(cells, pattern);
        return pattern;
    }

    /**
     * Returns null when c() finds no pattern. Otherwise counts[r] is the number of remaining cells
     * in row r, and rows at or beyond pattern.c() are not counted.
     */
    public int[] d() throws com.huawei.hms.scankit.aiscan.common.a {
        fa pattern = c();
        if (pattern == null) {
            return null;
        }
        b(pattern);
        int rowCount = pattern.c();
        int[] counts = new int[rowCount];
        for (ia cell : b()) {
            if (cell != null) {
                int row = cell.c();
                if (row < rowCount) {
                    counts[row] = counts[row] + 1;
                }
            }
        }
        return counts;
    }

    public boolean e() {
        return this.c;
    }

    @Override
    public String toString() {
        // Shows the flag before the superclass text.
        return StringDecoder.decode("") + this.c + "\n" + super.toString();
    }
}
