/*
 * Runs a Looper on its own thread, whose handler opens and closes HianalyticsLog records according
 * to each message's what code. run() creates the handler, so b() returns null until the thread has
 * started and prepared its looper. a() posts the stop code, after which the handler ignores
 * messages and the loop ends. Both classes hold the Context only through a WeakReference.
 */
package com.huawei.hms.scankit.p;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.edou.toolschenzhi.R;
import com.huawei.hms.mlkit.common.ha.HianalyticsLog;
import com.huawei.hms.mlkit.common.ha.HianalyticsLogProvider;

import java.lang.ref.WeakReference;
import java.util.HashMap;

import strings.StringDecoder;

public class o extends Thread {
    private Handler b;
    private WeakReference<Context> a;

    public static class a extends Handler {
        /**
         * Open log records, keyed by decoded names.
         */
        private HashMap<String, HianalyticsLog> c = new HashMap<>();
        /**
         * Cleared by the stop message; after that every message is ignored.
         */
        private boolean a = true;
        private WeakReference<Context> b;

        public a(WeakReference<Context> contextReference) {
            this.b = contextReference;
        }

        private HianalyticsLog a(String name) {
            // No record is started when the provider forbids logging for this context; callers get
            // null.
            if (HianalyticsLogProvider.getInstance().sdkForbiddenHiLog(this.b.get())) {
                return null;
            }
            Bundle params = new com.huawei.hms.scankit.p.a(this.b.get()).a();
            return HianalyticsLogProvider.getInstance().logBegin(this.b.get(), params).setModuleName(name).setApiName(name).setApkVersion(StringDecoder.decode(""));
        }

        // Stops handling messages and ends this thread's looper.
        private void a() {
            this.a = false;
            // handleMessage runs on this thread, so myLooper() is the looper started in run().
            Looper.myLooper().quit();
        }

        private void a(HianalyticsLog hianalyticsLog) {
            if (hianalyticsLog != null) {
                HianalyticsLogProvider.getInstance().logEnd(hianalyticsLog);
            }
        }

        @Override
        public void handleMessage(Message message) {
            HianalyticsLog hianalyticsLog;
            if (this.a) {
                int what = message.what;
                // The attach-popup code falls through to open a record. The bubble and bottom-list
                // codes close and clear a record, the attach-list code stops the thread, and any
                // other code is logged as a warning.
                if (what != R.layout._xpopup_attach_popup_view) {
                    if (what == R.layout._xpopup_bubble_attach_popup_view) {
                        a(this.c.get(StringDecoder.decode("")));
                        // Storing null means a repeated end message finds nothing, and
                        // a(HianalyticsLog) skips it.
                        this.c.put(StringDecoder.decode(""), null);
                        return;
                    } else if (what != R.layout._xpopup_attach_popup_view) {
                        if (what == R.layout._xpopup_bottom_impl_list) {
                            a(this.c.get(StringDecoder.decode("")));
                            this.c.put(StringDecoder.decode(""), null);
                            return;
                        } else if (what == R.layout._xpopup_attach_impl_list) {
                            a();
                            return;
                        } else {
                            Log.w(StringDecoder.decode(""), StringDecoder.decode(""));
                            return;
                        }
                    }
                }
                // message.obj must be a String naming the module and API; the new record replaces
                // any earlier entry under that key.
                hianalyticsLog = a((String) message.obj);
                this.c.put(StringDecoder.decode(""), hianalyticsLog);
            }
        }
    }

    public o(Context context) {
        this.a = new WeakReference<>(context);
    }

    /**
     * Does nothing before run() has created the handler.
     */
    public void a() {
        Handler handler = this.b;
        if (handler != null) {
            Message.obtain(handler, R.layout._xpopup_attach_impl_list).sendToTarget();
        }
    }

    public Handler b() {
        return this.b;
    }

    @Override
    public void run() {
        // The handler must be created after prepare() so that it binds to this thread's looper;
        // loop() then blocks until the stop message quits it.
        Looper.prepare();
        this.b = new a(this.a);
        Looper.loop();
    }
}
