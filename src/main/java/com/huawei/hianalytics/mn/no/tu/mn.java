/*
 * Singleton registry that maps each tag to one session object; both methods lock the registry, so
 * a tag never ends up with two sessions.
 */
package com.huawei.hianalytics.mn.no.tu;

import java.util.HashMap;
import java.util.Map;

// The sessions of the analytics tags.
public final class mn {
    private static final mn INSTANCE = new mn();

    /**
     * Entries are never removed, and clearing a tag only resets its session object, which is
     * reused later.
     */
    private final Map<String, no> sessions = new HashMap<>();

    private mn() {
    }

    public static mn mn() {
        return INSTANCE;
    }

    /**
     * Creates the session on first use; every call, the first included, passes timestamp to
     * updateSession before returning it.
     */
    public synchronized no mn(String tag, long timestamp) {
        no session = this.sessions.get(tag);
        if (session == null) {
            session = new no();
            this.sessions.put(tag, session);
        }
        session.updateSession(timestamp);
        return session;
    }

    /**
     * A tag with no session is ignored.
     */
    public synchronized void mn(String tag) {
        no session = this.sessions.get(tag);
        if (session != null) {
            session.clearSession();
        }
    }
}
