/*
 * Holds five strings that default to empty, each set by the method of the same name; subclasses
 * supply op() to turn them into JSON.
 */
package com.huawei.hianalytics.mn.no.op.no;

// Base of the device information of a report.
public abstract class op implements rs {
    protected String mn = "";
    protected String no = "";
    protected String op = "";
    protected String pq = "";
    protected String qr = "";

    public void mn(String value) {
        this.mn = value;
    }

    public void no(String value) {
        this.no = value;
    }

    public void op(String value) {
        this.op = value;
    }

    public void pq(String value) {
        this.pq = value;
    }

    public void qr(String value) {
        this.qr = value;
    }
}
