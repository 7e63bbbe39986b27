/*
 * uv2.no maps flag 4 to op, flag 1 to mn, flag 2 to no, and no flag to pq.
 */
package com.huawei.hianalytics.mn.op.mn;

// Kind of the device id a report carries: UDID, IMEI, serial number, or none.
public enum no {
    op,
    mn,
    no,
    pq
}
