/*
 * Sends one prepared report body to a URL with headers from ReportBuilder. When the response code
 * is anything but 200, it schedules a CacheWriteTask on the normal SerialExecutor to store the
 * records again.
 */
package com.huawei.hianalytics.mn.no.a.upload;

import com.huawei.hianalytics.http.ssl.HttpRequester;
import com.huawei.hianalytics.http.ssl.HttpResponse;
import com.huawei.hianalytics.core.internal.log.Logger2;
import com.huawei.hianalytics.core.report.ReportBuilder;
import com.huawei.hianalytics.thread.SerialExecutor;
import com.huawei.hianalytics.thread.Task;

import com.huawei.hianalytics.mn.no.op.no.pq;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class ReportUploadTask implements Task {
    private byte[] body;

    private String url;

    private String serviceTag;

    private String appId;

    private String eventId;

    private List<pq> records;

    public ReportUploadTask(byte[] body, String url, String serviceTag, String appId, String eventId, List<pq> records) {
        // The body is copied so later changes to the caller's array do not alter what is sent; a
        // null body throws here.
        this.body = (byte[]) body.clone();
        this.url = url;
        this.serviceTag = serviceTag;
        this.appId = appId;
        this.eventId = eventId;
        this.records = records;
    }

    private HttpResponse send(Map<String, String> headers) {
        return HttpRequester.post(this.url, this.body, headers);
    }

    private Map<String, String> buildHeaders() {
        return ReportBuilder.buildExtras(this.serviceTag, this.appId, this.eventId);
    }

    private void saveToCache() {
        // The write-back runs as a separate task on the serial executor rather than inside this
        // upload task.
        CacheWriteTask writeTask = new CacheWriteTask(this.records, this.serviceTag, this.eventId, this.appId);
        SerialExecutor.getNormalInstance().execute(writeTask);
    }

    @Override
    public void run() {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
        Map<String, String> headers = buildHeaders();
        HttpResponse response;
        response = send(headers);
        int code = response.getCode();
        // a failed upload puts the records back into the cache
        if (code != 200) {
            saveToCache();
            return;
        }
        // Only a 200 response reaches this log, which records the event id, app id, tag and status
        // code.
        Logger2.logFormat(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(eventId).toString(), appId, serviceTag, Integer.valueOf(code));
    }
}
