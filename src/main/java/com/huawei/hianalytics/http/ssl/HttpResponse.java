/*
 * Holds the status code of an upload reply, fixed at construction and read through getCode.
 */
package com.huawei.hianalytics.http.ssl;

// Status code of an analytics upload.
public class HttpResponse {
    private final int code;

    public HttpResponse(int code, String body) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
