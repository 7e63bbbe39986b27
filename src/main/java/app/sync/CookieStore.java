/*
 * Keeps the start context, a domain and two Channel objects, each with its own domain and id
 * collection flags; all flags start false.
 */
package app.sync;

import android.content.Context;

// Start options of the analytics SDK for its two report channels.
public class CookieStore {
    public final Context context;
    public final Channel primary = new Channel();
    public final Channel secondary = new Channel();
    public String domain;

    public CookieStore(Context context) {
        this.context = context;
    }

    /**
     * Index 0 selects the primary channel and any other index, negative or above 1, writes the
     * secondary one; for example setDomain(5, d) sets secondary.domain.
     */
    public void setDomain(int index, String domain) {
        (index == 0 ? primary : secondary).domain = domain;
    }

    public static class Channel {
        public final Options options = new Options();
        public String domain;
    }

    public static class Options {
        public boolean collectIds;
        public boolean collectSerial;
        public boolean collectUdid;
    }
}
