/*
 * Same as SessionTimeFormat: English symbols whatever the device locale, and the reporter argument
 * is ignored.
 */
package com.huawei.hms.scankit.codec;

import java.text.SimpleDateFormat;
import java.util.Locale;

// Time text of a record made while reporting is off.
class SingleTimeFormat extends SimpleDateFormat {

    SingleTimeFormat(ScanReporter reporter, String pattern) {
        super(pattern, Locale.ENGLISH);
    }
}
