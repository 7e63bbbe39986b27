/*
 * rs holds the fields of one event, and mn() turns them into a single pq event. It adds session
 * data only in one case, then passes a one-element list with a new request id to op's mn(). A new
 * random id is made on each call to mn(), so sending the same rs twice uses two different ids.
 */
package com.huawei.hianalytics.mn.no.pq;

import java.util.ArrayList;
import java.util.UUID;

import strings.StringDecoder;

public class rs {
    private String mn_3;
    private String pq;
    private String no_2;

    private long qr;
    private String op;

    public rs(String appId, String serviceName, String type, String content, long timestamp) {
        this.mn_3 = appId;
        this.no_2 = serviceName;
        this.op = type;
        this.pq = content;
        this.qr = timestamp;
    }

    public void mn() {
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""),
            StringDecoder.decode(""));
        com.huawei.hianalytics.mn.no.op.no.pq event = new com.huawei.hianalytics.mn.no.op.no.pq();
        event.no(this.op);
        event.mn(this.no_2);
        event.op(this.pq);
        // The long timestamp is stored as decimal text, e.g. 1700000000000 becomes
        // "1700000000000".
        event.pq(String.valueOf(this.qr));
        // Session id and new-session flag are set only when the service name equals the decoded
        // constant and the check on appId passes; otherwise those two event fields are never set.
        if (StringDecoder.decode("").equals(this.no_2)
                && com.huawei.hianalytics.mn.mn.mn.qr(this.mn_3, StringDecoder.decode(""))) {
            com.huawei.hianalytics.mn.no.tu.no session = com.huawei.hianalytics.mn.no.tu.mn.mn().mn(this.mn_3, this.qr);
            String sessionId = session.mn();
            Boolean isNewSession = session.no();
            event.qr(sessionId);
            event.rs(String.valueOf(isNewSession));
        }

        // A fresh random UUID on each call, with occurrences of the decoded string removed from
        // its text form.
        String requestId = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
        ArrayList<com.huawei.hianalytics.mn.no.op.no.pq> events = new ArrayList<>();
        events.add(event);
        new op(this.mn_3, this.no_2, com.huawei.hianalytics.mn.mn.no.rs(), events, requestId).mn();
    }
}
