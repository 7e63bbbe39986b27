/*
 * Holds a codeword's value and bucket; its row is derived later by h().
 */
package com.huawei.hms.scankit.p;

// One PDF417 codeword found in a row: its value, its pattern bucket and the row it belongs to.
final class ia {
    private final int bucket;
    private final int value;
    private int rowNumber = -1;

    ia(int bucket, int value) {
        this.bucket = bucket;
        this.value = value;
    }

    int c() {
        return rowNumber;
    }

    int e() {
        return value;
    }

    // A row indicator codeword names its own row.
    void h() {
        // Value 65 with bucket 6 gives 2 * 3 + 2 = 8, since integer division drops the remainders.
        rowNumber = (value / 30) * 3 + bucket / 3;
    }
}
