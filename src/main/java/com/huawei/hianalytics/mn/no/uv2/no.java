/*
 * Base for a report type's id settings: subclasses supply the configured UDID, IMEI and serial
 * values and a flag mask from pq(), and mn(Context) turns them into the id the report carries.
 */
package com.huawei.hianalytics.mn.no.uv2;

import android.content.Context;
import android.text.TextUtils;

// Picks the device id of a report type: the configured UDID, IMEI or serial number, else the device's own.
public abstract class no {
    public abstract String mn();

    public abstract String mn(String value);

    public abstract String no();

    public abstract String op();

    public abstract int pq();

    public com.huawei.hianalytics.mn.op.mn.mn mn(Context context) {
        // Bits are tested in the order 4, 1, 2, and the first set bit wins; flags 6 yields the
        // UDID kind even though bit 2 is also set.
        int flags = pq();
        if ((flags & 4) != 0) {
            // A null or empty configured value falls back to the op helper.
            String udid = TextUtils.isEmpty(mn()) ? op.op() : mn();
            return new com.huawei.hianalytics.mn.op.mn.mn(com.huawei.hianalytics.mn.op.mn.no.op, udid);
        }
        if ((flags & 1) != 0) {
            String imei = TextUtils.isEmpty(no()) ? op.qr(context) : no();
            return new com.huawei.hianalytics.mn.op.mn.mn(com.huawei.hianalytics.mn.op.mn.no.mn, imei);
        }
        if ((flags & 2) != 0) {
            String serial = TextUtils.isEmpty(op()) ? op.rs(context) : op();
            return new com.huawei.hianalytics.mn.op.mn.mn(com.huawei.hianalytics.mn.op.mn.no.no, serial);
        }
        // With none of the three bits set, the kind is pq and the value is empty.
        return new com.huawei.hianalytics.mn.op.mn.mn(com.huawei.hianalytics.mn.op.mn.no.pq, "");
    }
}
