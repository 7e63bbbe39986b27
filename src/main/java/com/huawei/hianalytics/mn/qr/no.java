/*
 * Holds the header section of an upload request, adding one string field st to the inherited ones.
 * op() writes two constant entries first, then the inherited fields and st, as one JSON object.
 */
package com.huawei.hianalytics.mn.qr;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class no
  extends com.huawei.hianalytics.mn.no.op.no.no
{
  private String st = "";
  
  public void st(String value)
  {
    this.st = value;
  }
  
  /**
   * Any inherited field still null when this runs is left out, because JSONObject.put with a null
   * value removes the key rather than storing null.
   */
  @Override
  public JSONObject op()
    throws JSONException
  {
    JSONObject json = new JSONObject();
    json.put(StringDecoder.decode(""), StringDecoder.decode(""));
    json.put(StringDecoder.decode(""), StringDecoder.decode(""));
    json.put(StringDecoder.decode(""), this.pq);
    json.put(StringDecoder.decode(""), this.mn);
    json.put(StringDecoder.decode(""), this.st);
    json.put(StringDecoder.decode(""), this.rs);
    json.put(StringDecoder.decode(""), this.no);
    json.put(StringDecoder.decode(""), this.op);
    json.put(StringDecoder.decode(""), this.qr);
    return json;
  }
}
