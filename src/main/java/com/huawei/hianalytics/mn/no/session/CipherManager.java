/*
 * Hands out per-tag sessions by forwarding to the tu.mn registry singleton, which also refreshes
 * the returned session with the given timestamp on every call.
 */
package com.huawei.hianalytics.mn.no.session;

// The sessions of the analytics tags under the names the record task uses.
public final class CipherManager {
    private static final CipherManager INSTANCE = new CipherManager();

    private CipherManager() {
    }

    public static CipherManager getInstance() {
        return INSTANCE;
    }

    public SessionManager getSession(String tag, long timestamp) {
        return com.huawei.hianalytics.mn.no.tu.mn.mn().mn(tag, timestamp);
    }
}
