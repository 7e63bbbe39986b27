/*
 * Forwards tag and type unchanged to op.tu for getLimit and to op.mn for getChannel, and returns
 * their results directly.
 */
package com.huawei.hianalytics.mn.mn;

// Values of a tag's report type under the names the record tasks use.
public final class ConfigAccessor {
    private ConfigAccessor() {
    }

    public static int getLimit(String tag, String type) {
        return op.tu(tag, type);
    }

    public static String getChannel(String tag, String type) {
        return op.mn(tag, type);
    }
}
