/*
 * Every method goes through holder(), which is the registry singleton's one ValueHolder, so values
 * set here are seen by all code that reads it.
 */
package com.huawei.hianalytics.mn.mn;

import android.content.Context;

import java.util.Set;

// The analytics SDK-wide values under their short names.
public final class no {
    private no() {
    }

    public static Context a() {
        return holder().getContext();
    }

    /**
     * Returns the registry's tag key set, a live view of its concurrent map rather than a copy.
     */
    public static Set<String> mn() {
        return com.huawei.hianalytics.mn.no.op.mn.mn.mn().no();
    }

    public static void mn(String storedId) {
        holder().setStoredId(storedId);
    }

    /**
     * no() reads the app version and no(String) writes it. op writes the previous version, and
     * mn(String) writes the stored id that st reads.
     */
    public static String no() {
        return holder().getAppVersion();
    }

    public static void no(String appVersion) {
        holder().setAppVersion(appVersion);
    }

    public static void op(String previousAppVersion) {
        holder().setPreviousAppVersion(previousAppVersion);
    }

    public static String pq() {
        return holder().getRomVersion();
    }

    public static String qr() {
        return holder().getPackageName();
    }

    public static String rs() {
        return holder().getChannel();
    }

    public static String st() {
        return holder().getStoredId();
    }

    private static com.huawei.hianalytics.route.ValueHolder holder() {
        return com.huawei.hianalytics.mn.no.op.mn.mn.mn().op();
    }
}
