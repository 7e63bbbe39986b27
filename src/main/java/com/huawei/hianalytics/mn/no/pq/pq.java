/*
 * Static helpers that build request objects and a header map, keeping no state of their own
 * between calls. The no-argument mn() first has the singleton st create or refresh its stored key
 * and digest. It then returns null when the digest is empty, or a new qr object built from the
 * stored key. The other methods each create a fresh object or HashMap, fill it from their
 * arguments and from static lookups, and return it.
 */
package com.huawei.hianalytics.mn.no.pq;

import app.url.Util;

import android.os.Build;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

public class pq {
    public pq() {
    }

    /**
     * st.mn().no() must run before the reads below, because it fills the digest (read through
     * pq()) and the key (read through op()). While the digest is still empty, for example because
     * the asset could not be read, this returns null rather than an object built from a missing
     * key.
     */
    public static com.huawei.hianalytics.mn.no.op.no.qr mn() {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""),
            StringDecoder.decode(""));
        st.mn().no();
        if (TextUtils.isEmpty(st.mn().pq())) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""),
                StringDecoder.decode(""));
            return null;
        } else {
            return new com.huawei.hianalytics.mn.no.op.no.qr(st.mn().op());
        }
    }

    public static com.huawei.hianalytics.mn.qr.mn mn(String tag, String type) {
        com.huawei.hianalytics.mn.qr.mn attributes = new com.huawei.hianalytics.mn.qr.mn();
        // The looked-up value is stored on a new object, so every call returns a separate
        // instance.
        String value = com.huawei.hianalytics.mn.op.no.mn.mn().pq(tag, type);
        attributes.mn(value);
        return attributes;
    }

    public static com.huawei.hianalytics.mn.qr.no mn(String appId, String eventType, String data, String extra) {
        com.huawei.hianalytics.mn.qr.no header = new com.huawei.hianalytics.mn.qr.no();
        header.rs(appId);
        String deviceValue = com.huawei.hianalytics.mn.mn.no.qr();
        header.mn(deviceValue);
        header.op(eventType);
        header.qr(extra);
        // data is placed between two decoded strings; StringBuffer.append turns a null data into
        // the text "null" rather than failing.
        String wrapped = (new StringBuffer(StringDecoder.decode(""))).append(data).append(StringDecoder.decode("")).toString();
        header.pq(wrapped);
        return header;
    }

    public static com.huawei.hianalytics.mn.qr.op mn(String tag, String type, String source) {
        com.huawei.hianalytics.mn.qr.op info = new com.huawei.hianalytics.mn.qr.op();
        info.mn(com.huawei.hianalytics.mn.mn.no.no());
        info.no(com.huawei.hianalytics.mn.mn.no.pq());
        info.op(source);
        // The lookup gets type before tag, the reverse of the order this method receives them in.
        info.pq(com.huawei.hianalytics.mn.op.no.mn.mn().qr(type, tag));
        return info;
    }

    public static Map<String, String> no(String appId, String requestId) {
        HashMap<String, String> map = new HashMap<>();
        map.put(StringDecoder.decode(""), com.huawei.hianalytics.mn.mn.no.qr());
        map.put(StringDecoder.decode(""), com.huawei.hianalytics.mn.mn.no.rs());
        // The key for Build.MODEL is whatever the nested putAndGet calls return, and both calls
        // receive this same map, so they run before the model entry is put.
        map.put(Util.putAndGet("", map,
                Util.putAndGet("", map, StringDecoder.decode(""), ""),
                ""), Build.MODEL);
        map.put(StringDecoder.decode(""), appId);
        // requestId is passed to this call before it is stored in the map under its own key.
        com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""),
            StringDecoder.decode(""), requestId);
        map.put(StringDecoder.decode(""), requestId);
        return map;
    }
}
