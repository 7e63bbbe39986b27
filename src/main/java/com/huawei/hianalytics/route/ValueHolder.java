/*
 * Plain holder of values that are read once and shared across the SDK; nothing here is computed or
 * checked, and every setter overwrites without validation.
 */
package com.huawei.hianalytics.route;

import android.content.Context;

// SDK-wide values of the analytics SDK: its context and the device and app values read once.
public class ValueHolder {
    /**
     * Null until mn(Context) is called; the string fields start as empty strings, so their getters
     * return null only if a caller stores null.
     */
    private Context context;
    private String packageName = "";
    private String channel = "";
    private String androidId = "";
    private String romVersion = "";
    private String simMccMnc = "";
    private String simOperator = "";
    private String storedId = "";
    private String appVersion = "";
    private String previousAppVersion = "";

    public Context getContext() {
        return this.context;
    }

    public void mn(Context context) {
        this.context = context;
    }

    public String getPackageName() {
        return this.packageName;
    }

    /**
     * The short-named setters are used as they stand: st sets the package name, op the ROM
     * version, c the SIM MCC/MNC value and d the SIM operator.
     */
    public void st(String packageName) {
        this.packageName = packageName;
    }

    public String getChannel() {
        return this.channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getAndroidId() {
        return this.androidId;
    }

    public void setAndroidId(String androidId) {
        this.androidId = androidId;
    }

    public String getRomVersion() {
        return this.romVersion;
    }

    public void op(String romVersion) {
        this.romVersion = romVersion;
    }

    public void c(String mccMnc) {
        this.simMccMnc = mccMnc;
    }

    public void d(String operator) {
        this.simOperator = operator;
    }

    /**
     * e() and f() are the getters for the values that c and d store.
     */
    public String e() {
        return this.simMccMnc;
    }

    public String f() {
        return this.simOperator;
    }

    public String getStoredId() {
        return this.storedId;
    }

    public void setStoredId(String storedId) {
        this.storedId = storedId;
    }

    public String getAppVersion() {
        return this.appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setPreviousAppVersion(String previousAppVersion) {
        this.previousAppVersion = previousAppVersion;
    }
}
