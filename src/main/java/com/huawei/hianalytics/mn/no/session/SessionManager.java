/*
 * Tracks one analytics session whose id is a UUID-based string with the creation timestamp
 * appended. Callers pass event times to updateSession, which creates the session on first use and
 * otherwise lets Session.touch decide whether to extend the session or renew its id. Before the
 * first update, getSessionId returns an empty string and isNewSession returns false. The inner
 * Session reads and clears the outer active flag and uses the outer timeout, and clearSession
 * drops the session so the next update starts a new one.
 */
package com.huawei.hianalytics.mn.no.session;

import com.huawei.hianalytics.core.common.log.Logger2;

import java.util.Calendar;
import java.util.UUID;

import strings.StringDecoder;

public class SessionManager {

    private long refreshIntervalMs = 30000L;
    /**
     * Thirty minutes, 1,800,000 ms; isTimedOut treats a gap equal to this value as already timed
     * out.
     */
    private long timeoutMs = 30 * 60 * 1000;
    private volatile boolean active = false;
    private volatile long lastEventTime = 0;
    private Session session = null;

    public class Session {
        public String sessionId = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "");
        public boolean isNew;
        private long lastActive;

        public Session(long timestamp) {
            sessionId += StringDecoder.decode("") + timestamp;
            this.lastActive = timestamp;
            this.isNew = true;
            SessionManager.this.active = false;
        }

        private boolean isDifferentDay(long first, long second) {
            Calendar firstDay = Calendar.getInstance();
            firstDay.setTimeInMillis(first);
            Calendar secondDay = Calendar.getInstance();
            secondDay.setTimeInMillis(second);
            // Calendar field 1 is YEAR and 6 is DAY_OF_YEAR, so two times on the same calendar
            // date but in different years still count as different days.
            return firstDay.get(1) != secondDay.get(1) || firstDay.get(6) != secondDay.get(6);
        }

        private void renew(long timestamp) {
            Logger2.i(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            sessionId = UUID.randomUUID().toString();
            sessionId = sessionId.replace(StringDecoder.decode(""), "");
            sessionId += StringDecoder.decode("") + timestamp;
            this.lastActive = timestamp;
            this.isNew = true;
        }

        private boolean isTimedOut(long last, long current) {
            return current - last >= SessionManager.this.timeoutMs;
        }

        /**
         * If the active flag is set, it is cleared and the id renewed whatever the elapsed time.
         * Otherwise, lastActive at 10:00 and timestamp at 10:30 give a gap of 1,800,000 ms, which
         * reaches the timeout and renews. At 10:29 on the same day the session is only extended,
         * and isNew becomes false. A timestamp earlier than lastActive gives a negative gap, so
         * only a change of day can renew in that case.
         */
        public void touch(long timestamp) {
            if (SessionManager.this.active) {
                SessionManager.this.active = false;
                this.renew(timestamp);
                return;
            }
            if (this.isTimedOut(this.lastActive, timestamp) || this.isDifferentDay(this.lastActive, timestamp)) {
                this.renew(timestamp);
                return;
            }
            this.lastActive = timestamp;
            this.isNew = false;
        }
    }

    public String getSessionId() {
        if (session == null) {
            Logger2.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return "";
        }
        return session.sessionId;
    }

    public void updateSession(long timestamp) {
        if (session == null) {
            Logger2.i(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            this.session = new Session(timestamp);
            return;
        }
        this.session.touch(timestamp);
    }

    public boolean isNewSession() {
        if (session == null) {
            Logger2.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        return session.isNew;
    }

    public void clearSession() {
        this.session = null;
        this.lastEventTime = 0L;
        this.active = false;
    }
}
