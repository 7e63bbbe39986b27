/*
 * A process-wide singleton that caches one string in memory. When the value is set, it is written
 * to storage through the cipher's `no` form. On the first read while the value is empty, it is
 * loaded back through the cipher's `mn` form. Every read and write of the value holds the same
 * lock object.
 */
package com.huawei.hianalytics.mn.no.pq;

import android.text.TextUtils;

import strings.StringDecoder;

/**
 * 加密持久化的字符串缓存
 */
public class mn {
    private static mn mn_3 = new mn();

    private final Object no_2 = new Object();

    private String op;

    public static mn mn() {
        return mn_3;
    }

    /**
     * Reads the stored text, defaulting to `""` when nothing is stored, and decodes it with the
     * cipher using the current id from `st.no`.
     */
    private String op() {
        String id = com.huawei.hianalytics.mn.no.st.no.mn().op();
        String stored = com.huawei.hianalytics.mn.no.uv.mn.no(com.huawei.hianalytics.mn.mn.no.a(),
            StringDecoder.decode(""), StringDecoder.decode(""), "");
        return com.huawei.hianalytics.mn.no.mn.no.mn().mn(com.huawei.hianalytics.mn.no.mn.no.mn.mn).mn(id, stored);
    }

    private void pq() {
        String id = com.huawei.hianalytics.mn.no.st.no.mn().op();
        String encrypted = com.huawei.hianalytics.mn.no.mn.no.mn().mn(com.huawei.hianalytics.mn.no.mn.no.mn.mn).no(id, this.op);
        com.huawei.hianalytics.mn.no.uv.mn.mn(com.huawei.hianalytics.mn.mn.no.a(), StringDecoder.decode(""),
            StringDecoder.decode(""), encrypted);
    }

    /**
     * Updates memory and storage under one lock, so a concurrent `no()` cannot load the old stored
     * value between the two steps.
     */
    public void mn(String value) {
        synchronized (this.no_2) {
            this.op = value;
            pq();
        }
    }

    /**
     * Loads lazily. Because the emptiness check runs on every call, an empty load result is
     * retried on each later call.
     */
    public String no() {
        synchronized (this.no_2) {
            if (TextUtils.isEmpty(this.op)) {
                this.op = op();
            }
            return this.op;
        }
    }
}
