/*
 * Holds six strings, each set by the method of the same name; subclasses supply op() to write them
 * into the report JSON.
 */
package com.huawei.hianalytics.mn.no.op.no;

// Base of the header of a report.
public abstract class no implements rs {
    /**
     * Empty defaults keep unset fields non-null.
     */
    protected String mn = "";
    protected String no = "";
    protected String op = "";
    protected String pq = "";
    protected String qr = "";
    protected String rs = "";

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

    public void rs(String value) {
        this.rs = value;
    }
}
