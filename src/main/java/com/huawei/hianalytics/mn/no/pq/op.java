/*
 * Runs one upload attempt for a batch. It resolves the upload URL for the id and version. Unless
 * the id matches either of two decoded constants, it first writes the batch to local storage. It
 * then builds a request through the `pq.mn` factory, serializes and compresses it, and queues an
 * upload task on one executor. If no request can be built, it queues a cache task on another
 * executor instead.
 */
package com.huawei.hianalytics.mn.no.pq;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 数据上报任务，必要时先写入本地缓存
 */
public class op {
    private String mn_3;

    private String no_2;

    private String op_2;

    private String qr_2;

    private List<com.huawei.hianalytics.mn.no.op.no.pq> pq_2;

    public op(String appId, String appVersion, String channel, List<com.huawei.hianalytics.mn.no.op.no.pq> records,
        String requestId) {
        this.mn_3 = appId;
        this.no_2 = appVersion;
        this.op_2 = channel;
        this.pq_2 = records;
        this.qr_2 = requestId;
    }

    /**
     * The base URL comes from `mn.op.op`. If it is empty, the id and version are logged and `""`
     * is returned. Otherwise, each of three decoded versions has its own decoded template in which
     * a decoded placeholder is replaced by the URL. Any other version yields `""`.
     */
    private String mn(String appId, String appVersion) {
        String url = com.huawei.hianalytics.mn.mn.op.op(appId, appVersion);
        if (TextUtils.isEmpty(url)) {
            com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""), appId, appVersion);
            return "";
        }
        if (StringDecoder.decode("").equals(appVersion)) {
            return StringDecoder.decode("").replace(StringDecoder.decode(""), url);
        }
        if (StringDecoder.decode("").equals(appVersion)) {
            return StringDecoder.decode("").replace(StringDecoder.decode(""), url);
        }
        return StringDecoder.decode("").equals(appVersion) ? StringDecoder.decode("").replace(
            StringDecoder.decode(""), url) : "";
    }

    /**
     * An empty array is the failure signal that `mn()` checks. It is returned when the request
     * yields null JSON or when a JSON or charset error is logged. On success, the whole request
     * JSON is compressed again, even though its body was already compressed inside the request.
     */
    private byte[] mn(com.huawei.hianalytics.mn.no.op.no.qr request) {
        try {
            JSONObject json = request.op();
            if (json == null) {
                com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
                return new byte[0];
            }
            return com.huawei.hianalytics.mn.no.b.pq.mn(json.toString().getBytes(StringDecoder.decode("")));
        } catch (JSONException e) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (UnsupportedEncodingException e) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return new byte[0];
    }

    /**
     * Each record is serialized with `pq()`, which includes the cipher-encoded nested field. A
     * record that throws `JSONException` is logged and left out.
     */
    private JSONArray no() {
        JSONArray array = new JSONArray();
        for (com.huawei.hianalytics.mn.no.op.no.pq record : this.pq_2) {
            JSONObject recordJson;
            try {
                recordJson = record.pq();
            } catch (JSONException e) {
                com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode(""));
                continue;
            }
            array.put(recordJson);
        }
        return array;
    }

    /**
     * Caching is skipped when `b.no.mn` returns true for the named store and 5242880 bytes (5 ×
     * 1024 × 1024). Otherwise the record array is stored under a key derived from the id, version
     * and request id.
     */
    private void op() {
        if (com.huawei.hianalytics.mn.no.b.no.mn(com.huawei.hianalytics.mn.mn.no.a(), StringDecoder.decode(""),
            5242880)) {
            com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        JSONArray array = no();
        String cacheKey = com.huawei.hianalytics.mn.no.b.qr.mn(this.mn_3, this.no_2, this.qr_2);
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(cacheKey)));
        com.huawei.hianalytics.mn.no.uv.mn.mn(com.huawei.hianalytics.mn.mn.no.a(), StringDecoder.decode(""), cacheKey,
            array.toString());
    }

    private com.huawei.hianalytics.mn.no.op.no.qr pq() {
        return com.huawei.hianalytics.mn.pq.mn.mn(this.pq_2, this.mn_3, this.no_2, this.qr_2, this.op_2);
    }

    /**
     * An empty URL ends the attempt unless the version equals one decoded constant. For that
     * version, the attempt continues and the task receives an empty URL.
     */
    public void mn() {
        String url = mn(this.mn_3, this.no_2);
        if (TextUtils.isEmpty(url) && !StringDecoder.decode("").equals(this.no_2)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        if (!StringDecoder.decode("").equals(this.mn_3) && !StringDecoder.decode("").equals(this.mn_3)) {
            op();
        }
        com.huawei.hianalytics.mn.no.op.no.qr request = pq();
        // A null request means nothing can be sent. In that case the records are handed to a cache
        // task on the executor from `a.op.no.mn()`, while uploads go to the executor from
        // `a.op.no.no()`.
        if (request != null) {
            byte[] data = mn(request);
            if (data.length == 0) {
                com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
                return;
            }
            com.huawei.hianalytics.mn.no.a.no.mn uploadTask = new com.huawei.hianalytics.mn.no.a.no.mn(data, url,
                this.mn_3, this.no_2, this.qr_2, this.pq_2);
            com.huawei.hianalytics.mn.no.a.op.no.no().mn(uploadTask);
            return;
        }
        com.huawei.hianalytics.mn.no.a.no.pq cacheTask = new com.huawei.hianalytics.mn.no.a.no.pq(this.pq_2, this.mn_3,
            this.qr_2, this.no_2);
        com.huawei.hianalytics.mn.no.a.op.no.mn().mn(cacheTask);
    }
}
