/*
 * Holds one report type's switches, identifiers and cache settings. Short-named getters and
 * setters each read or write a single field, and the copy constructor copies another configuration
 * field by field.
 */
package com.huawei.hianalytics.mn.no.op.mn;

import java.util.Map;

// Configuration of one report type of an analytics tag.
public class op {
    private boolean wifiOnly;
    /**
     * Stored-id upload and auto reporting start true, while the other switches start false.
     */
    private boolean uploadStoredId = true;
    private boolean autoReport = true;
    private boolean reportImei;
    private boolean reportSerial;
    private boolean reportUdid;
    private boolean reportOperator;
    private boolean reportAndroidId;
    private boolean trackSession;
    /**
     * Starts null, unlike the string fields, so callers of mn() must allow for a null map.
     */
    private Map<String, String> headers;
    private String oaidTracking = "";
    private String extra = "";
    private String channel = "";
    private String prefsSuffix = "";
    private String oaid = "";
    private String collectUrl = "";
    private String upid = "";
    private String imei = "";
    private String serial = "";
    private String udid = "";
    private String androidId = "";
    private long lastReportTime;
    /**
     * Defaults of 7 and 10, which op() and pq() return until changed.
     */
    private int cacheDays = 7;
    private int cacheLimitKb = 10;

    public op() {
    }

    public op(op other) {
        this.wifiOnly = other.wifiOnly;
        this.uploadStoredId = other.uploadStoredId;
        this.autoReport = other.autoReport;
        this.reportImei = other.reportImei;
        this.reportSerial = other.reportSerial;
        this.reportUdid = other.reportUdid;
        this.reportOperator = other.reportOperator;
        this.reportAndroidId = other.reportAndroidId;
        this.trackSession = other.trackSession;
        // Shares the same headers map rather than copying it, so a change made through either
        // configuration shows in both.
        this.headers = other.headers;
        this.oaidTracking = other.oaidTracking;
        this.extra = other.extra;
        this.channel = other.channel;
        this.prefsSuffix = other.prefsSuffix;
        this.oaid = other.oaid;
        this.collectUrl = other.collectUrl;
        this.upid = other.upid;
        this.imei = other.imei;
        this.serial = other.serial;
        this.udid = other.udid;
        this.androidId = other.androidId;
        this.lastReportTime = other.lastReportTime;
        this.cacheDays = other.cacheDays;
        this.cacheLimitKb = other.cacheLimitKb;
    }

    /**
     * a, b and c return oaidTracking, extra and channel.
     */
    public String a() {
        return this.oaidTracking;
    }

    public String b() {
        return this.extra;
    }

    public String c() {
        return this.channel;
    }

    /**
     * d, e and f return the stored-id upload, auto-report and wifi-only switches.
     */
    public boolean d() {
        return this.uploadStoredId;
    }

    public boolean e() {
        return this.autoReport;
    }

    public boolean f() {
        return this.wifiOnly;
    }

    /**
     * g returns prefsSuffix, and h returns the last report time that mn(long) sets.
     */
    public String g() {
        return this.prefsSuffix;
    }

    public long h() {
        return this.lastReportTime;
    }

    public Map<String, String> mn() {
        return this.headers;
    }

    public void mn(long time) {
        this.lastReportTime = time;
    }

    /**
     * The getter op() returns cacheDays while op(String) sets oaid, so the two overloads touch
     * unrelated fields.
     */
    public int op() {
        return this.cacheDays;
    }

    public void op(String oaid) {
        this.oaid = oaid;
    }

    /**
     * pq() returns cacheLimitKb while pq(String) sets oaidTracking, which a() reads.
     */
    public int pq() {
        return this.cacheLimitKb;
    }

    public void pq(String tracking) {
        this.oaidTracking = tracking;
    }

    /**
     * rs sets the upid that uv reads; st reads the oaid set by op(String).
     */
    public void rs(String upid) {
        this.upid = upid;
    }

    public String st() {
        return this.oaid;
    }

    public String tu() {
        return this.collectUrl;
    }

    public String uv() {
        return this.upid;
    }

    /**
     * These switches are what mn.mn.mn and ConfigChecker read once op.f returns this
     * configuration.
     */
    public boolean isReportImei() {
        return this.reportImei;
    }

    public boolean isReportSerial() {
        return this.reportSerial;
    }

    public boolean isReportUdid() {
        return this.reportUdid;
    }

    public boolean isReportOperator() {
        return this.reportOperator;
    }

    public boolean isReportAndroidId() {
        return this.reportAndroidId;
    }

    public boolean isTrackSession() {
        return this.trackSession;
    }

    public String getImei() {
        return this.imei;
    }

    public String getSerial() {
        return this.serial;
    }

    public String getUdid() {
        return this.udid;
    }

    public String getAndroidId() {
        return this.androidId;
    }
}
