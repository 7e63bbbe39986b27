/*
 * Passes records, tag, request id and type to CacheWriteTask in that order; type comes last, after
 * request id.
 */
package com.huawei.hianalytics.mn.no.a.no;

import com.huawei.hianalytics.mn.no.a.upload.CacheWriteTask;

import java.util.List;

// The cache write task under its short name.
public class pq extends CacheWriteTask {

    public pq(List<com.huawei.hianalytics.mn.no.op.no.pq> records, String tag, String requestId, String type) {
        super(records, tag, requestId, type);
    }
}
