/*
 * Adds no behaviour: the constructor passes body, URL, tag, type, request id and records straight
 * to ReportUploadTask in the same order.
 */
package com.huawei.hianalytics.mn.no.a.no;

import com.huawei.hianalytics.mn.no.a.upload.ReportUploadTask;
import com.huawei.hianalytics.mn.no.op.no.pq;

import java.util.List;

// The report upload task under its short name.
public class mn extends ReportUploadTask {

    public mn(byte[] body, String url, String tag, String type, String requestId, List<pq> records) {
        super(body, url, tag, type, requestId, records);
    }
}
