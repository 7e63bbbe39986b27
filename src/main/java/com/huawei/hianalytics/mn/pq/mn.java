/*
 * Assembles one upload request from a base request supplied by the parent class, filling it with a
 * header, an event-level section, a device section, a further part from op.rs and the caller's
 * event list, all keyed by the same tag and type. The header carries a request timestamp and a
 * check value computed from a prefix, the stored key for the tag and type, and that same
 * timestamp. The device and event sections read their values from a shared config singleton. A
 * separate helper merges an optional custom map over a base map.
 */
package com.huawei.hianalytics.mn.pq;

import android.util.Pair;

import com.huawei.hianalytics.mn.mn.op;
import com.huawei.hianalytics.mn.no.op.no.qr;
import com.huawei.hianalytics.mn.no.pq.pq;
import com.huawei.hianalytics.mn.no.pq.st;
import com.huawei.hianalytics.mn.qr.no;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

public class mn
  extends pq
{
  /**
   * Returns null only when the parent cannot create a base request; otherwise every section is
   * built from the same tag and type, and the events list is attached as given.
   */
  public static qr mn(List<com.huawei.hianalytics.mn.no.op.no.pq> events, String tag, String type, String headerParam, String deviceParam)
  {
    com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode(""));
    qr request = pq.mn();
    if (request == null) {
      return null;
    }
    request.mn(no(st.mn().pq(), tag, type, headerParam));
    request.mn(op(tag, type));
    request.mn(no(type, tag, deviceParam));
    request.mn(op.rs(tag, type));
    request.mn(events);
    return request;
  }
  
  /**
   * One currentTimeMillis reading is used twice, in the check-value input and as the header
   * timestamp, so the two always match; a second clock read would let them drift apart.
   */
  public static no no(String serviceId, String tag, String type, String headerParam)
  {
    no header = pq.mn(serviceId, tag, type, headerParam);
    String key = com.huawei.hianalytics.mn.op.no.mn.mn().mn(op.b(tag, type));
    long currentTimeMillis = System.currentTimeMillis();
    // check value built from a prefix, the stored key and the request time
    String plain = com.huawei.hianalytics.mn.mn.no.qr() + key + currentTimeMillis;
    String checkValue = com.huawei.hianalytics.mn.no.mn.no.mn().mn(plain);
    header.no(String.valueOf(currentTimeMillis));
    header.st(checkValue);
    return header;
  }
  
  public static com.huawei.hianalytics.mn.qr.op no(String type, String tag, String deviceParam)
  {
    com.huawei.hianalytics.mn.qr.op device = pq.mn(type, tag, deviceParam);
    // The pair's first value goes to rs and its second to st, so the order of the pair matters.
    Pair pair = com.huawei.hianalytics.mn.op.no.mn.mn().no(tag, type);
    device.rs((String)pair.first);
    device.st((String)pair.second);
    device.tu(com.huawei.hianalytics.mn.no.no.mn.no());
    device.qr(com.huawei.hianalytics.mn.op.no.mn.mn().rs(tag, type));
    return device;
  }
  
  public static com.huawei.hianalytics.mn.qr.mn op(String tag, String type)
  {
    com.huawei.hianalytics.mn.qr.mn event = pq.mn(tag, type);
    com.huawei.hianalytics.mn.op.mn.mn config = com.huawei.hianalytics.mn.op.no.mn.mn().mn(tag, type);
    event.rs(com.huawei.hianalytics.mn.op.no.mn.mn().mn(op.b(tag, type)));
    event.pq(op.mn(tag, type));
    event.st(com.huawei.hianalytics.mn.op.no.mn.mn().op(tag, type));
    // A kind outside these three cases leaves op, no and qr on the event unset.
    com.huawei.hianalytics.mn.op.mn.no kind = config.mn();
    // the same config value goes to a different field depending on its kind
    switch (kind)
    {
      case op:
        event.op(config.no());
        break;
      case mn:
        event.no(config.no());
        break;
      case no:
        event.qr(config.no());
        break;
      default:
        break;
    }
    return event;
  }
  
  /**
   * Custom entries are added after the base entries, so on a duplicate key the custom value wins;
   * for example, base {a=1} and custom {a=2} give {a=2}. A null custom map returns the base map
   * unchanged.
   */
  public static Map<String, String> op(String tag, String type, String extra)
  {
    Map<String, String> result = pq.no(tag, extra);
    Map<String, String> custom = op.c(tag, type);
    if (custom == null) {
      return result;
    }
    result.putAll(custom);
    return result;
  }
}
