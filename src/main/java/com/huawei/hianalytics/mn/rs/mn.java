/*
 * Lazily created process-wide singleton that receives the application Context once and passes it
 * on to the other components. mn(Context) must run before the other methods: until a context is
 * stored, no(), no(String) and mn(String) only log and return.
 */
package com.huawei.hianalytics.mn.rs;

import android.content.Context;

import strings.StringDecoder;

public final class mn
{
  private static final String[] mn_3 = { StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("") };
  private static final Object op_2 = new Object();
  private static mn no = null;
  private Context pq;
  
  private mn() {}
  
  /**
   * The lock is taken only when the instance is still null; op() checks again under the lock, so
   * only one instance is ever created.
   */
  public static mn mn()
  {
    if (no == null) {
      op();
    }
    return no;
  }
  
  private static synchronized void op()
  {
    if (no == null) {
      no = new mn();
    }
  }
  
  public final void no()
  {
    com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode(""));
    Context context = this.pq;
    String tag = StringDecoder.decode("");
    if (context == null)
    {
      com.huawei.hianalytics.mn.no.qr.mn.op(tag, StringDecoder.decode(""));
      return;
    }
    com.huawei.hianalytics.mn.no.qr.mn.no(tag, StringDecoder.decode(""));
    com.huawei.hianalytics.mn.no.uv.mn.mn(this.pq, StringDecoder.decode(""), new String[0]);
    com.huawei.hianalytics.mn.no.uv.mn.mn(this.pq, StringDecoder.decode(""), new String[0]);
  }
  
  /**
   * Only the first call stores a context; any later call logs and returns without changing it. The
   * check and the store share the op_2 lock, but passing the context on to the other singletons
   * happens after the lock is released.
   */
  public final void mn(Context context)
  {
    synchronized (op_2)
    {
      if (this.pq != null)
      {
        com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
        return;
      }
      this.pq = context;
    }
    com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().mn(this.pq);
    // The package name comes from the context argument, which on the first call is the same object
    // just stored in pq.
    com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().st(context.getPackageName());
    com.huawei.hianalytics.mn.op.no.mn.mn().mn(context);
    no.mn().mn(context);
  }
  
  public final void no(String channel)
  {
    com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode(""));
    if (this.pq == null)
    {
      com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
      return;
    }
    // The raw channel is passed through this check along with the package name, and the value it
    // returns is what gets stored as the channel.
    String checkedChannel = com.huawei.hianalytics.mn.no.b.op.mn(StringDecoder.decode(""), channel, StringDecoder.decode(""), this.pq.getPackageName());
    com.huawei.hianalytics.mn.no.op.mn.mn.mn().op().setChannel(checkedChannel);
  }
  
  public final void mn(String profile)
  {
    if (this.pq == null)
    {
      com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""), StringDecoder.decode(""));
      return;
    }
    com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""), StringDecoder.decode(""));
    com.huawei.hianalytics.mn.no.uv.mn.op(this.pq, profile);
  }
}
