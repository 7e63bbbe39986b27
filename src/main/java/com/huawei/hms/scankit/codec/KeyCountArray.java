/*
 * Int-keyed SparseArray of counters; the counter argument is not stored, and the array starts
 * empty.
 */
package com.huawei.hms.scankit.codec;

import android.util.SparseArray;

import java.util.concurrent.atomic.AtomicInteger;

// Counts per key of one report key counter.
class KeyCountArray extends SparseArray<AtomicInteger> {

    KeyCountArray(ScanReporter.ReportBatcher.KeyCounter counter) {
    }
}
