/*
 * Looks up a tag's report-type configuration through op.f on every call and reads one field from
 * it, so changes to that configuration show at once. When the lookup returns null, each method
 * gives false or an empty string.
 */
package com.huawei.hianalytics.mn.mn;

// The device-id switches and values of a tag's report type.
public final class mn {
    private mn() {
    }

    /**
     * Returns the report-IMEI switch, or false when no configuration exists.
     */
    public static boolean a(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null && config.isReportImei();
    }

    /**
     * Returns the track-session switch, which ConfigChecker.isValidTag exposes.
     */
    public static boolean qr(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null && config.isTrackSession();
    }

    /**
     * rs, st and tu return the operator, serial and UDID report switches in the same way.
     */
    public static boolean rs(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null && config.isReportOperator();
    }

    public static boolean st(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null && config.isReportSerial();
    }

    public static boolean tu(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null && config.isReportUdid();
    }

    /**
     * mn, no and pq return the stored IMEI, UDID and serial whether or not their switches are on.
     */
    public static String mn(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null ? config.getImei() : "";
    }

    public static String no(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null ? config.getUdid() : "";
    }

    public static String pq(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = op.f(tag, type);
        return config != null ? config.getSerial() : "";
    }
}
