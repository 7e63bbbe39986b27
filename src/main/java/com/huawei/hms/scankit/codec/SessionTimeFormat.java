/*
 * SimpleDateFormat fixed to English symbols whatever the device locale; the reporter argument is
 * not kept.
 */
package com.huawei.hms.scankit.codec;

import java.text.SimpleDateFormat;
import java.util.Locale;

// Time text shared by the records of one report session.
class SessionTimeFormat extends SimpleDateFormat {

    SessionTimeFormat(ScanReporter reporter, String pattern) {
        super(pattern, Locale.ENGLISH);
    }
}
