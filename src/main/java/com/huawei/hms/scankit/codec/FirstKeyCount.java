/*
 * Starts at 1, so the first sighting is already counted; the counter argument is ignored.
 */
package com.huawei.hms.scankit.codec;

import java.util.concurrent.atomic.AtomicInteger;

// The count of a key the first time it is seen.
class FirstKeyCount extends AtomicInteger {

    FirstKeyCount(ScanReporter.ReportBatcher.KeyCounter counter) {
        super(1);
    }
}
