/*
 * Reads switches and the android id of a tag's report type. isValidTag returns mn.qr, which is the
 * track-session switch. The other methods fall back to false or an empty string when op.f returns
 * null.
 */
package com.huawei.hianalytics.mn.mn;

// Switches of a tag's report type under the names the record tasks use.
public final class ConfigChecker {
    private ConfigChecker() {
    }

    public static boolean isValidTag(String tag, String type) {
        return mn.qr(tag, type);
    }

    public static String getAndroidId(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null ? config.getAndroidId() : "";
    }

    public static boolean isAndroidIdEnabled(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null && config.isReportAndroidId();
    }
}
