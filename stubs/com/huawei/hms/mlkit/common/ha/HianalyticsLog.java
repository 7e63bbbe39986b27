// Stand-in for the HMS ML kit's HianalyticsLog: one timed API-call record.
package com.huawei.hms.mlkit.common.ha;

public class HianalyticsLog {

    /**
     * Drops the value and only returns this, where the ML kit's record keeps it.
     */
    public HianalyticsLog setModuleName(String moduleName) {
        return this;
    }

    public HianalyticsLog setApiName(String apiName) {
        return this;
    }

    public HianalyticsLog setApkVersion(String apkVersion) {
        return this;
    }
}
