/*
 * Holds the one HmsScan.ContactDetail given at construction; the reference is kept as given and
 * never replaced.
 */
package com.huawei.hms.scankit;

import com.huawei.hms.ml.scan.HmsScan;

// The parsed details that go with a scan result.
public class ResultDetail {
    private final HmsScan.ContactDetail contactDetail;

    public ResultDetail(HmsScan.ContactDetail contactDetail) {
        this.contactDetail = contactDetail;
    }
}
