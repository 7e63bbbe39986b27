/*
 * Stores one string, set through mn(String), for subclasses to write into their JSON.
 */
package com.huawei.hianalytics.mn.no.op.no;

// Base of the event attributes of a report.
public abstract class mn implements rs {
    protected String mn = "";

    public void mn(String value) {
        this.mn = value;
    }
}
