/*
 * st is a process-wide singleton that holds content read from an asset, a key, a digest made from
 * content and key, and the time these were last set. All four values live in the inner mn object
 * no_2. no() must be called before op(), pq() or qr() give useful values. Its first successful
 * call reads the asset. Later calls, once twelve hours have passed, create a new key and digest
 * from the cached content without reading the asset again.
 */
package com.huawei.hianalytics.mn.no.pq;

import android.text.TextUtils;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

import strings.StringDecoder;

public class st {
    private static st mn_3 = new st();
    private mn no_2 = new mn();

    /**
     * Static accessor that lets the inner class reach its outer instance's no_2.
     */
    public static mn mn(st owner) {
        return owner.no_2;
    }

    public static st mn() {
        return mn_3;
    }

    /**
     * Returns null when opening or reading the asset throws. The close helper runs in every case,
     * including with a null stream when open itself fails.
     */
    private String rs() {
        InputStream stream = null;
        String result = null;

        try {
            stream = com.huawei.hianalytics.mn.mn.no.a().getResources().getAssets()
                    .open(StringDecoder.decode(""));
            result = com.huawei.hianalytics.mn.no.b.pq.mn(stream);
        } catch (IOException e) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""),
                StringDecoder.decode(""));
        } finally {
            com.huawei.hianalytics.mn.no.b.pq.mn((Closeable) stream);
        }

        return result;
    }

    public void no() {
        long timestamp = this.qr();
        // A timestamp of 0 is the never-initialized state, since the pq field starts at 0L.
        if (timestamp == 0L) {
            long now = System.currentTimeMillis();
            String content = this.rs();
            // On empty content nothing is stored and the timestamp stays 0, so the next no() call
            // tries reading the asset again.
            if (TextUtils.isEmpty(content)) {
                com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""),
                    StringDecoder.decode(""));
                return;
            }

            String key = com.huawei.hianalytics.mn.no.mn.no.mn().no(com.huawei.hianalytics.mn.no.mn.no.mn.mn);
            String digest = com.huawei.hianalytics.mn.no.mn.no.mn().mn(com.huawei.hianalytics.mn.no.mn.no.mn.no).no(content, key);
            this.no_2.mn(content);
            this.no_2.mn(now);
            this.no_2.no(key);
            this.no_2.op(digest);
        } else {
            long now = System.currentTimeMillis();
            // refresh once the stored values are older than 12 hours
            if (now - timestamp > 43200000L) {
                // Only the key, digest and time are renewed; the content is the cached value from
                // the first read.
                String content = this.no_2.mn;
                String key = com.huawei.hianalytics.mn.no.mn.no.mn().no(com.huawei.hianalytics.mn.no.mn.no.mn.mn);
                String digest = com.huawei.hianalytics.mn.no.mn.no.mn().mn(com.huawei.hianalytics.mn.no.mn.no.mn.no).no(content, key);
                this.no_2.mn(now);
                this.no_2.no(key);
                this.no_2.op(digest);
            }
        }

    }

    public String op() {
        return this.no_2.no;
    }

    public String pq() {
        return this.no_2.op;
    }

    public long qr() {
        return this.no_2.pq;
    }

    /**
     * Holds content (mn), key (no), digest (op) and last-set time (pq). Each setter writes to the
     * outer instance's no_2 rather than to this, which makes no difference for no_2 itself; any
     * other mn instance would update no_2 instead of its own fields.
     */
    public class mn {
        public String mn;
        public String no;
        public String op;
        public long pq = 0L;

        public mn() {
        }

        public void mn(long timestamp) {
            st.mn(st.this).pq = timestamp;
        }

        public void mn(String content) {
            st.mn(st.this).mn = content;
        }

        public void no(String key) {
            st.mn(st.this).no = key;
        }

        public void op(String digest) {
            st.mn(st.this).op = digest;
        }
    }
}
