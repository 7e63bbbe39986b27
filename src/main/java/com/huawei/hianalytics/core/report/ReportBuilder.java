/*
 * Passes tag, type and request id unchanged to mn.pq.mn.op and returns its map directly.
 */
package com.huawei.hianalytics.core.report;

import java.util.Map;

// The report request headers builder under the name the upload task uses.
public final class ReportBuilder {
    private ReportBuilder() {
    }

    public static Map<String, String> buildExtras(String tag, String type, String requestId) {
        return com.huawei.hianalytics.mn.pq.mn.op(tag, type, requestId);
    }
}
