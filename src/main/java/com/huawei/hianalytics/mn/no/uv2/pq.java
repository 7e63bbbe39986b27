/*
 * Static pair of lookups that forward tag and type unchanged to the mn.mn.op class: no() calls its
 * no and mn() calls its pq.
 */
package com.huawei.hianalytics.mn.no.uv2;

// The OAID and UPID set for a tag's report type.
public final class pq {
    private pq() {
    }

    public static String no(String tag, String type) {
        return com.huawei.hianalytics.mn.mn.op.no(tag, type);
    }

    public static String mn(String tag, String type) {
        return com.huawei.hianalytics.mn.mn.op.pq(tag, type);
    }
}
