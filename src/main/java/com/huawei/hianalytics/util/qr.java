/*
 * Static aliases over StringHelper: the three mn overloads differ only in argument types and
 * forward, arguments unchanged, to putValues, levelName and parseTime.
 */
package com.huawei.hianalytics.util;

import org.json.JSONObject;

// The analytics string helpers under the short names the event entry uses.
public final class qr {
    private qr() {
    }

    public static JSONObject mn(JSONObject value, String name, String duration, String label) {
        return StringHelper.putValues(value, name, duration, label);
    }

    public static String mn(int type) {
        return StringHelper.levelName(type);
    }

    public static long mn(String format, long time) {
        return StringHelper.parseTime(format, time);
    }
}
