/*
 * Process-wide singleton that turns event parameters into JSON and forwards them to a shared event
 * recorder. Overloads that take a Context use the context's canonical class name as the event
 * name. A Context is stored once through mn(Context), and that call also hands it to the recorder.
 */
package com.huawei.hianalytics.mn.rs;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public final class no
{
  private static no mn_3;
  /**
   * Private lock that guards the one-time assignment of the context field.
   */
  private final Object op = new Object();
  private Context no;
  
  private no() {}
  
  public static no mn()
  {
    if (mn_3 == null) {
      no();
    }
    return mn_3;
  }
  
  /**
   * A null map gives an empty object. If put throws partway through, the entries already copied
   * stay, the rest are skipped, and the partial object is still returned and forwarded.
   */
  private JSONObject mn(Map<String, String> params)
  {
    JSONObject json = new JSONObject();
    if (params != null)
    {
      try
      {
        for (Map.Entry<String, String> entry : params.entrySet()) {
          json.put(entry.getKey(), entry.getValue());
        }
      }
      catch (JSONException e)
      {
        com.huawei.hianalytics.mn.no.qr.mn.pq(StringDecoder.decode(""), StringDecoder.decode(""));
      }
    }
    return json;
  }
  
  /**
   * Synchronized second null check, so concurrent first calls to mn() still create only one
   * instance.
   */
  private static synchronized void no()
  {
    if (mn_3 == null) {
      mn_3 = new no();
    }
  }
  
  public final void no(String tag, String name, LinkedHashMap<String, String> params)
  {
    JSONObject json = mn(params);
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().no(tag, name, json);
  }
  
  public final void no(String tag, Context context)
  {
    // getCanonicalName returns null for anonymous and local classes, so such a context is
    // forwarded with a null name.
    String canonicalName = context.getClass().getCanonicalName();
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().no(tag, canonicalName, new JSONObject());
  }
  
  public final void no(String tag, Context context, LinkedHashMap<String, String> params)
  {
    String canonicalName = context.getClass().getCanonicalName();
    JSONObject json = mn(params);
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().no(tag, canonicalName, json);
  }
  
  /**
   * A null argument leaves the field null, so a later call can still set it; once the field is
   * non-null, every further call returns at once and the recorder is not initialised again.
   */
  public final void mn(Context context)
  {
    synchronized (this.op)
    {
      if (this.no != null) {
        return;
      }
      this.no = context;
      com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(context);
      return;
    }
  }
  
  public final void mn(String tag, int type)
  {
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, type);
  }
  
  public final void mn(String tag, int type, String eventId, LinkedHashMap<String, String> params)
  {
    JSONObject json = mn(params);
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, type, eventId, json);
  }
  
  public final void mn(String tag, String name, LinkedHashMap<String, String> params)
  {
    JSONObject json = mn(params);
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, name, json);
  }
  
  public final void mn(String tag, Context context)
  {
    String canonicalName = context.getClass().getCanonicalName();
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, canonicalName, new JSONObject());
  }
  
  /**
   * The single value is wrapped under one constant key and recorded with type 0; the context
   * argument is not read. If building the JSON fails, the error is logged and no event is
   * recorded.
   */
  public final void mn(String tag, Context context, String eventId, String value)
  {
    JSONObject json = new JSONObject();
    try
    {
      json.put(StringDecoder.decode(""), value);
    }
    catch (JSONException e)
    {
      com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
      return;
    }
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, 0, eventId, json);
  }
  
  public final void mn(String tag, Context context, LinkedHashMap<String, String> params)
  {
    JSONObject json = mn(params);
    String canonicalName = context.getClass().getCanonicalName();
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, canonicalName, json);
  }
  
  /**
   * Same as the four-argument mn overload, but it also passes the current time in milliseconds,
   * read at call time, to the recorder.
   */
  public final void no(String tag, int type, String eventId, LinkedHashMap<String, String> params)
  {
    JSONObject json = mn(params);
    com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn(tag, type, eventId, json, System.currentTimeMillis());
  }
}
