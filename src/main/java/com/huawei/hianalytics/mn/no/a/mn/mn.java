/*
 * A lazily created singleton turns calls into event records and hands them to a shared dispatcher
 * obtained from a.op.no.mn(). A Context must be given through mn(Context) first. Several entry
 * points check it, log and return without doing anything while it is unset. Timed events share the
 * static map op_2: no(tag, eventId, name, value) stores a start time and sends a record with
 * duration 0. The matching mn(tag, eventId, name, value) sends the elapsed time and resets the
 * start to 0.
 */
package com.huawei.hianalytics.mn.no.a.mn;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hianalytics.mn.mn.op;
import com.huawei.hianalytics.mn.no.a.upload.no;
import com.huawei.hianalytics.util.qr;
import com.huawei.hianalytics.util.st;
import com.huawei.hianalytics.mn.no.pq.rs;

import java.util.HashMap;
import java.util.Map;

import strings.StringDecoder;

import org.json.JSONObject;

public class mn {
    /**
     * Holds the start time of each tag's timed event. A value of 0 or a missing key means no start
     * is pending.
     */
    private static Map<String, Long> op_2 = new HashMap<>();
    private static mn mn_3;
    /**
     * Set by mn(Context). The methods that check it refuse to work until it is set.
     */
    private Context no_2;

    private static void mn(String tag, String name, long time, long duration, JSONObject value, String eventId, String label) {
        // The payload is built by qr.mn from value, name, the duration as a string and label, and
        // the record is queued through the shared dispatcher.
        no record = new no(eventId, qr.mn(value, name, String.valueOf(duration), label), tag, StringDecoder.decode(""), time);
        com.huawei.hianalytics.mn.no.a.op.no.mn().mn(record);
    }

    private void no(Context context) {
        String currentValue = com.huawei.hianalytics.mn.no.no.mn.no(context);
        com.huawei.hianalytics.mn.mn.no.no(currentValue);
        String logTag;
        String logMessage;
        if (st.mn().no()) {
            // Reads the previously stored value before overwriting it with the current one, so the
            // comparison below sees the old value.
            String storedValue = com.huawei.hianalytics.mn.no.uv.mn.no(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
            com.huawei.hianalytics.mn.no.uv.mn.mn(context, StringDecoder.decode(""), StringDecoder.decode(""), currentValue);
            com.huawei.hianalytics.mn.mn.no.op(storedValue);
            // If nothing was stored before, control falls through to the log at the end. If the
            // stored value differs from the current one, an event carrying the old value is sent.
            if (!TextUtils.isEmpty(storedValue)) {
                if (!storedValue.equals(currentValue)) {
                    com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode(""));
                    mn().mn("", StringDecoder.decode(""), storedValue);
                }
                return;
            }
            logTag = StringDecoder.decode("");
            logMessage = "";
        } else {
            logTag = StringDecoder.decode("");
            logMessage = "";
        }
        com.huawei.hianalytics.mn.no.qr.mn.no(logTag, StringDecoder.decode(logMessage));
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    private static synchronized mn no() {
        if (mn_3 == null) {
            mn_3 = new mn();
        }
        return mn_3;
    }

    public static mn mn() {
        return no();
    }

    private static void op(String tag, String eventId, String name, JSONObject value) {
        long currentTimeMillis = System.currentTimeMillis();
        long duration = 0L;
        // With no entry or a stored 0 the duration stays 0. For example, a start stored at 1000
        // and an end at 4500 give a duration of 3500.
        long longValue = op_2.containsKey(tag) ? op_2.get(tag).longValue() : 0L;
        if (longValue != 0L) {
            duration = currentTimeMillis - longValue;
        }
        mn(tag, name, currentTimeMillis, duration, value, eventId, StringDecoder.decode(""));
    }

    public void mn(Context context) {
        this.no_2 = context;
        // The Context is stored in the field before the check, so later calls can use it.
        no(this.no_2);
        com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().op(com.huawei.hianalytics.mn.no.no.mn.mn());
    }

    public void mn(String tag, String type, String content) {
        // When flag a is on, the event is dropped with a log unless the network type equals the
        // one required value. Otherwise the event is queued.
        if (op.a(tag, type)) {
            String networkType = com.huawei.hianalytics.mn.no.no.op.mn(this.no_2);
            if (!StringDecoder.decode("").equals(networkType)) {
                com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(networkType)));
                return;
            }
        }
        com.huawei.hianalytics.mn.no.a.no.op event = new com.huawei.hianalytics.mn.no.a.no.op(tag, type, content);
        com.huawei.hianalytics.mn.no.a.op.no.mn().mn(event);
    }

    public void mn(String tag, int type, String eventId, JSONObject value, long time) {
        // The int type is converted through qr.mn. value must not be null, because toString() is
        // called on it.
        new rs(tag, qr.mn(type), eventId, value.toString(), time).mn();
    }

    public void no(String tag, String name, JSONObject value) {
        no(tag, StringDecoder.decode(""), name, value);
    }

    public void mn(String tag, String name, JSONObject value) {
        mn(tag, StringDecoder.decode(""), name, value);
    }

    public void mn(String tag, int type) {
        // Without a Context, the call only logs and no event is sent.
        if (this.no_2 == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode(""));
        mn(tag, qr.mn(type), com.huawei.hianalytics.mn.mn.no.rs());
    }

    // Reports at most once every 30 seconds per tag and type.
    public void mn(String tag, String type) {
        if (op.uv(tag, type)) {
            long timestamp = op.e(tag, type);
            long currentTimeMillis = System.currentTimeMillis();
            // For example, a last time of 10000 and a now of 45000 give 35000, which is over
            // 30000, so the event is sent. A gap of exactly 30000 is not. The timestamp is stored
            // before sending.
            if (currentTimeMillis - timestamp > 30000L) {
                com.huawei.hianalytics.mn.no.qr.mn.mn(StringDecoder.decode(""), StringDecoder.decode(""));
                op.mn(tag, type, currentTimeMillis);
                mn(tag, type, com.huawei.hianalytics.mn.mn.no.rs());
                return;
            }
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        // When the uv flag is off, the tag is logged and nothing is sent.
        com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(tag)));
    }

    public void mn(String tag, int type, String eventId, JSONObject value) {
        long currentTimeMillis = System.currentTimeMillis();
        if (2 == type) {
            // For type 2 the timestamp comes from qr.mn, which receives the current time as its
            // second argument.
            currentTimeMillis = qr.mn(StringDecoder.decode(""), currentTimeMillis);
        }
        no record = new no(eventId, value, tag, qr.mn(type), currentTimeMillis);
        com.huawei.hianalytics.mn.no.a.op.no.mn().mn(record);
    }

    public void no(String tag, String eventId, String name, JSONObject value) {
        long currentTimeMillis = System.currentTimeMillis();
        // Overwrites any earlier start for the same tag, so only the latest start is measured.
        op_2.put(tag, currentTimeMillis);
        mn(tag, name, currentTimeMillis, 0L, value, eventId, StringDecoder.decode(""));
    }

    public void mn(String tag, String eventId, String name, JSONObject value) {
        if (this.no_2 == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        op(tag, eventId, name, value);
        // The reset happens after the duration is computed, so a second end call without a new
        // start reports 0.
        op_2.put(tag, 0L);
    }
}
