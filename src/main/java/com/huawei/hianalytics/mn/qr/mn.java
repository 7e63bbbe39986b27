/*
 * Holds the event-level section of an upload request: six strings plus the inherited mn field,
 * serialised by op() into one flat JSON object. The setter names do not match the field names they
 * write, so check the method body before calling one.
 */
package com.huawei.hianalytics.mn.qr;

import strings.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class mn
  extends com.huawei.hianalytics.mn.no.op.no.mn
{
  private String pq = "";
  /**
   * Unlike the other fields, st starts as null; JSONObject.put with a null value drops the key, so
   * the output has no entry for st until st(...) is called.
   */
  private String st;
  private String op = "";
  public String no = "";
  private String qr = "";
  private String rs = "";
  
  /**
   * Writes field pq. Similarly, no(...) writes op, rs(...) writes no and pq(...) writes rs.
   */
  public void op(String value)
  {
    this.pq = value;
  }
  
  public void st(String value)
  {
    this.st = value;
  }
  
  public void no(String value)
  {
    this.op = value;
  }
  
  public void rs(String value)
  {
    this.no = value;
  }
  
  public void qr(String value)
  {
    this.qr = value;
  }
  
  public void pq(String value)
  {
    this.rs = value;
  }
  
  @Override
  public JSONObject op()
    throws JSONException
  {
    JSONObject json = new JSONObject();
    json.put(StringDecoder.decode(""), this.mn);
    json.put(StringDecoder.decode(""), this.st);
    json.put(StringDecoder.decode(""), this.no);
    json.put(StringDecoder.decode(""), this.rs);
    json.put(StringDecoder.decode(""), this.op);
    json.put(StringDecoder.decode(""), this.pq);
    json.put(StringDecoder.decode(""), this.qr);
    return json;
  }
}
