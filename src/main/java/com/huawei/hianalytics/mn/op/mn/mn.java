/*
 * Immutable pair built by uv2.no.mn(Context): mn() returns the id kind and no() the id text, which
 * may be empty.
 */
package com.huawei.hianalytics.mn.op.mn;

// The device id a report carries, with its kind.
public class mn {
    private final no kind;
    private final String value;

    public mn(no kind, String value) {
        this.kind = kind;
        this.value = value;
    }

    public no mn() {
        return this.kind;
    }

    public String no() {
        return this.value;
    }
}
