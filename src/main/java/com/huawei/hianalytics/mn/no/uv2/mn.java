/*
 * Keeps one process-wide instance holding an application Context. It uses that Context to produce
 * a persisted random identifier, to return operator data that is either cached or read from the
 * SIM, and to pass section/key lookups to helper classes. mn(Context) must be called before any
 * method that reads mn_3, because those methods pass it on unchecked. The nested mn_2 gives its
 * base class values tied to one section and key, and packs three flags into an int.
 */
package com.huawei.hianalytics.mn.no.uv2;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.UUID;

import strings.StringDecoder;

/**
 * Holds the application context and provides identifiers and operator data.
 */
public class mn {
    /**
     * Created lazily by mn() under the class lock.
     */
    private static mn no_2;
    private Context mn_3;

    /**
     * Locking on the class means concurrent first calls share a single instance.
     */
    public static mn mn() {
        mn current;
        synchronized (mn.class) {
            if (no_2 == null) {
                no_2 = new mn();
            }
            current = no_2;
        }
        return current;
    }

    public com.huawei.hianalytics.mn.op.mn.mn mn(String section, String key) {
        return new mn_2(section, key).mn(this.mn_3);
    }

    /**
     * Returns the stored identifier, creating and storing a random one when none exists yet.
     */
    public String mn(boolean enabled) {
        // When disabled, returns an empty id without reading or writing storage.
        if (!enabled) {
            return "";
        }
        // Looks first in no.st, then in preferences, and generates a new value only when both are
        // empty. Whatever is found or generated is then passed to no.mn.
        String id = com.huawei.hianalytics.mn.mn.no.st();
        if (TextUtils.isEmpty(id)) {
            id = com.huawei.hianalytics.mn.no.uv.mn.no(this.mn_3, StringDecoder.decode(""),
                StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(id)) {
                // The new UUID, with a decoded substring removed, is saved before it is returned,
                // so later lookups from preferences find the same id.
                id = UUID.randomUUID().toString()
                    .replace(StringDecoder.decode(""), "");
                com.huawei.hianalytics.mn.no.uv.mn.mn(this.mn_3,
                    StringDecoder.decode(""),
                    StringDecoder.decode(""), id);
            }
            com.huawei.hianalytics.mn.mn.no.mn(id);
        }
        return id;
    }

    public void mn(Context context) {
        // Only the first context is kept; later calls have no effect.
        if (this.mn_3 == null) {
            this.mn_3 = context;
        }
    }

    /**
     * Returns the cached operator pair, reading it from the SIM when it is not cached.
     */
    public Pair<String, String> no(String section, String key) {
        if (!com.huawei.hianalytics.mn.mn.mn.rs(section, key)) {
            return new Pair<>("", "");
        }
        String mccMnc = com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().e();
        String operator = com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().f();
        // Both cached parts must be non-empty; if either is empty the SIM is read.
        if (!TextUtils.isEmpty(mccMnc) && !TextUtils.isEmpty(operator)) {
            return new Pair<>(mccMnc, operator);
        }
        Pair<String, String> simOperator = op.st(this.mn_3);
        // The SIM result is cached even when empty. An empty cache still fails the check above, so
        // the SIM is queried again on the next call.
        com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().c((String) simOperator.first);
        com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().d((String) simOperator.second);
        return simOperator;
    }

    public String op(String section, String key) {
        return pq.no(section, key);
    }

    public String pq(String section, String key) {
        return com.huawei.hianalytics.mn.no.no.no.mn(this.mn_3, section, key);
    }

    public String rs(String section, String key) {
        return pq.mn(section, key);
    }

    public String qr(String section, String key) {
        return com.huawei.hianalytics.mn.no.no.no.no(this.mn_3, section, key);
    }

    /**
     * The constructor stores the section in mn_3 and the key in no_2, the reverse of the field
     * order.
     */
    public static class mn_2
        extends no {
        public String no_2;

        public String mn_3;

        public mn_2(String section, String key) {
            this.mn_3 = section;
            this.no_2 = key;
        }

        @Override
        public String mn() {
            return com.huawei.hianalytics.mn.mn.mn.no(this.mn_3, this.no_2);
        }

        @Override
        public String mn(String str) {
            return com.huawei.hianalytics.mn.no.mn.no.mn().mn(str);
        }

        @Override
        public String no() {
            return com.huawei.hianalytics.mn.mn.mn.mn(this.mn_3, this.no_2);
        }

        @Override
        public String op() {
            return com.huawei.hianalytics.mn.mn.mn.pq(this.mn_3, this.no_2);
        }

        @Override
        public int pq() {
            // Packs three checks into bits: tu sets 4, st sets 2, a sets 1. For example, tu true,
            // st false and a true gives 4 | 0 | 1 = 5.
            int middleBit = 0;
            int highBit = com.huawei.hianalytics.mn.mn.mn.tu(this.mn_3, this.no_2) ? 4
                    : 0;
            if (com.huawei.hianalytics.mn.mn.mn.st(this.mn_3, this.no_2)) {
                middleBit = 2;
            }
            return middleBit | highBit
                    | (com.huawei.hianalytics.mn.mn.mn.a(this.mn_3, this.no_2) ? 1
                    : 0);
        }
    }
}
