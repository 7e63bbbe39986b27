/*
 * Holds the device section of an upload request, with three strings of its own on top of the
 * inherited fields. op() serialises them, together with the device model and two constant entries,
 * into one JSON object.
 */
package com.huawei.hianalytics.mn.qr;

import android.os.Build;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class op
  extends com.huawei.hianalytics.mn.no.op.no.op
{
  /**
   * st, tu and rs start as null and stay out of the JSON until set, since JSONObject.put drops
   * null values.
   */
  public String st;
  private String tu;
  public String rs;
  
  public void st(String value)
  {
    this.st = value;
  }
  
  public void tu(String value)
  {
    this.tu = value;
  }
  
  public void rs(String value)
  {
    this.rs = value;
  }
  
  @Override
  public JSONObject op()
    throws JSONException
  {
    JSONObject json = new JSONObject();
    json.put(StringDecoder.decode(""), this.tu);
    json.put(StringDecoder.decode(""), this.mn);
    // The model is read from Build when op() runs rather than stored, so it always reflects the
    // running device.
    json.put(StringDecoder.decode(""), Build.MODEL);
    json.put(StringDecoder.decode(""), this.rs);
    json.put(StringDecoder.decode(""), this.st);
    json.put(StringDecoder.decode(""), this.no);
    json.put(StringDecoder.decode(""), this.op);
    json.put(StringDecoder.decode(""), StringDecoder.decode(""));
    json.put(StringDecoder.decode(""), this.pq);
    json.put(StringDecoder.decode(""), StringDecoder.decode(""));
    json.put(StringDecoder.decode(""), this.qr);
    return json;
  }
}
