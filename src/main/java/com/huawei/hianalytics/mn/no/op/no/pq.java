/*
 * A report record made of six strings that converts to and from JSON. One of its fields holds the
 * text of a JSON object and goes through a cipher: it is decoded with the cipher's `mn(id, text)`
 * when read in `mn(JSONObject)`, and encoded with `no(id, text)` in `pq()`. The id comes from the
 * `st.no` singleton. This is the same load/save pairing that the persisted string cache uses.
 */
package com.huawei.hianalytics.mn.no.op.no;

import android.text.TextUtils;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报数据实体，支持与JSON互相转换
 */
public class pq implements rs {
    private String mn_3;

    private String pq;

    private String no_2;

    private String qr;

    private String rs;

    private String op;

    public String mn() {
        return this.mn_3;
    }

    public void mn(String value) {
        this.mn_3 = value;
    }

    /**
     * A null object leaves every field unchanged. Because `optString` is used, a missing key
     * becomes an empty string. The nested-object field is first read as raw text and then replaced
     * by the cipher's output for the current id.
     */
    public void mn(JSONObject jsonObject) {
        if (jsonObject == null) {
            return;
        }
        this.no_2 = jsonObject.optString(StringDecoder.decode(""));
        this.op = jsonObject.optString(StringDecoder.decode(""));
        String id = com.huawei.hianalytics.mn.no.st.no.mn().op();
        this.op = com.huawei.hianalytics.mn.no.mn.no.mn().mn(com.huawei.hianalytics.mn.no.mn.no.mn.mn).mn(id, this.op);
        this.mn_3 = jsonObject.optString(StringDecoder.decode(""));
        this.pq = jsonObject.optString(StringDecoder.decode(""));
        this.qr = jsonObject.optString(StringDecoder.decode(""));
        this.rs = jsonObject.optString(StringDecoder.decode(""));
    }

    public String no() {
        return this.pq;
    }

    public void pq(String value) {
        this.pq = value;
    }

    public void no(String value) {
        this.no_2 = value;
    }

    public void qr(String value) {
        this.qr = value;
    }

    public void rs(String value) {
        this.rs = value;
    }

    public void op(String value) {
        this.op = value;
    }

    /**
     * The other five keys are filled in first, but if the nested-object text is empty the whole
     * result is null. The request builder logs and drops records that return null here. `new
     * JSONObject(this.op)` throws `JSONException` unless the field holds the text of a JSON
     * object.
     */
    @Override
    public JSONObject op() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(StringDecoder.decode(""), this.mn_3);
        jsonObject.put(StringDecoder.decode(""), this.pq);
        jsonObject.put(StringDecoder.decode(""), this.no_2);
        jsonObject.put(StringDecoder.decode(""), this.qr);
        jsonObject.put(StringDecoder.decode(""), this.rs);
        if (TextUtils.isEmpty(this.op)) {
            return null;
        }
        jsonObject.put(StringDecoder.decode(""), new JSONObject(this.op));
        return jsonObject;
    }

    /**
     * Builds the plain object through `op()`, then adds the cipher's `no(id, text)` form of the
     * nested-object text under another decoded key. The caching path of the upload task serializes
     * records this way.
     */
    public JSONObject pq() throws JSONException {
        JSONObject jsonObject = op();
        String id = com.huawei.hianalytics.mn.no.st.no.mn().op();
        String encrypted = com.huawei.hianalytics.mn.no.mn.no.mn().mn(com.huawei.hianalytics.mn.no.mn.no.mn.mn).no(id, this.op);
        jsonObject.put(StringDecoder.decode(""), encrypted);
        return jsonObject;
    }
}
