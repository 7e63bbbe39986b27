/*
 * Builds the encrypted upload request. A header object from `no` goes at the top level. A body is
 * made from the `rs` payload, extended with the `op` info, the extra value and an array of record
 * JSON. That body is serialized, compressed with `b.pq.mn` and passed to the cipher's byte
 * overload, keyed by the id given to the constructor. The result holds only the header and the
 * cipher output. Every failure path logs and returns null instead of throwing.
 */
package com.huawei.hianalytics.mn.no.op.no;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.util.List;

import strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上报请求，数据压缩加密后写入JSON
 */
public class qr implements rs {
    private String rs;

    private List<pq> mn_3;

    private no no_2;

    private op op;

    private rs pq_2;

    /**
     * Starts as an empty string, and `mn(String)` ignores null, so this field is never null when
     * `op()` reads it.
     */
    private String qr = "";

    public qr(String id) {
        this.rs = id;
    }

    public void mn(no data) {
        this.no_2 = data;
    }

    public void mn(op info) {
        this.op = info;
    }

    public void mn(com.huawei.hianalytics.mn.qr.mn payload) {
        this.pq_2 = payload;
    }

    public void mn(String extra) {
        if (extra != null) {
            this.qr = extra;
        }
    }

    public void mn(List<pq> records) {
        this.mn_3 = records;
    }

    @Override
    public JSONObject op() throws JSONException {
        String message;
        String tag;
        List<pq> list = this.mn_3;
        // A null or empty record list is logged and produces null before any other part is
        // checked.
        if (list == null || list.size() == 0) {
            tag = StringDecoder.decode("");
            message = "";
        } else {
            // The header, info and payload objects must all be set. If any of them is missing,
            // `op()` logs through the shared exit at the end and returns null.
            if (this.no_2 != null && this.op != null && this.pq_2 != null) {
                JSONObject result = new JSONObject();
                result.put(StringDecoder.decode(""), this.no_2.op());
                JSONObject body = new JSONObject();
                JSONObject payloadJson = this.pq_2.op();
                payloadJson.put(StringDecoder.decode(""), this.op.op());
                // The extra value is nested as an object when it parses as JSON, and is stored as
                // a plain string otherwise. For example, the default `""` makes `new JSONObject`
                // throw, so it takes the string branch.
                try {
                    JSONObject extraJson = new JSONObject(this.qr);
                    payloadJson.put(StringDecoder.decode(""), extraJson);
                } catch (JSONException e) {
                    payloadJson.put(StringDecoder.decode(""), this.qr);
                }
                body.put(StringDecoder.decode(""), payloadJson);
                JSONArray array = new JSONArray();
                // Records whose `op()` returns null are logged and skipped, so the array can be
                // shorter than the list. For example, three records with one empty nested field
                // give two entries.
                for (pq record : this.mn_3) {
                    JSONObject recordJson = record.op();
                    if (recordJson == null) {
                        com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
                    } else {
                        array.put(recordJson);
                    }
                }
                body.put(StringDecoder.decode(""), array);
                try {
                    // The body bytes use a decoded charset name. If that charset is unsupported,
                    // the catch only sets the log tag. A null or empty cipher result ends with a
                    // log and null.
                    byte[] compressed = com.huawei.hianalytics.mn.no.b.pq.mn(body.toString().getBytes(StringDecoder.decode("")));
                    String encrypted = com.huawei.hianalytics.mn.no.mn.no.mn().mn(com.huawei.hianalytics.mn.no.mn.no.mn.mn)
                        .mn(this.rs, compressed);
                    if (TextUtils.isEmpty(encrypted)) {
                        com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
                        return null;
                    }
                    result.put(StringDecoder.decode(""), encrypted);
                    return result;
                } catch (UnsupportedEncodingException e) {
                    tag = StringDecoder.decode("");
                }
            } else {
                tag = StringDecoder.decode("");
            }
            message = "";
        }
        // The shared failure exit for an empty list, missing parts and an unsupported charset.
        // Each of these branches picks its own tag before reaching it.
        com.huawei.hianalytics.mn.no.qr.mn.op(tag, StringDecoder.decode(message));
        return null;
    }
}
