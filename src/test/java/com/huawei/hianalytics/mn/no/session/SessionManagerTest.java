/*
 * Checks how SessionManager splits events into sessions from their timestamps alone. Each test
 * feeds updateSession a series of times on one fixed local day and then reads getSessionId and
 * isNewSession. The tests cover three cases: a gap shorter than thirty minutes, a gap of exactly
 * thirty minutes, and a short gap that crosses local midnight.
 */
package com.huawei.hianalytics.mn.no.session;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SessionManagerTest {
    /**
     * One minute in milliseconds; the thresholds below are written as whole multiples of it.
     */
    private static final long MINUTE = 60 * 1000L;

    /**
     * Returns the epoch milliseconds of a fixed day at the given hour, in the default time zone.
     * Clearing MILLISECOND makes repeated calls for the same hour return the same value, which the
     * endsWith check relies on.
     */
    private static long today(int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(2026, Calendar.MARCH, 10, hour, 0, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void eventsWithinHalfAnHourStayInOneSession() {
        SessionManager manager = new SessionManager();
        manager.updateSession(today(10));
        String id = manager.getSessionId();
        assertTrue(manager.isNewSession());
        // The id is expected to end with the time of the event that opened the session, here
        // today(10).
        assertTrue(id.endsWith(String.valueOf(today(10))));

        manager.updateSession(today(10) + 29 * MINUTE);

        assertEquals(id, manager.getSessionId());
        assertFalse(manager.isNewSession());
    }

    @Test
    public void halfAnHourIdleOrANewDayStartsANewSession() {
        SessionManager manager = new SessionManager();
        manager.updateSession(today(10));
        String first = manager.getSessionId();
        // A gap of exactly 30 minutes must already give a new id, so the limit is exclusive: 29
        // minutes keeps the session and 30 does not.
        manager.updateSession(today(10) + 30 * MINUTE);
        String second = manager.getSessionId();
        assertNotEquals(first, second);
        assertTrue(manager.isNewSession());

        manager.updateSession(today(23) + 50 * MINUTE);
        // 70 minutes after 23:00 is 00:10 on the next day, only 20 minutes after the previous
        // event, so a new id here can only come from the change of date.
        manager.updateSession(today(23) + 70 * MINUTE);

        assertNotEquals(second, manager.getSessionId());
        assertTrue(manager.isNewSession());
    }

    @Test
    public void withoutOrAfterClearingASessionThereIsNoId() {
        SessionManager manager = new SessionManager();
        // Before any updateSession the id is the empty string and isNewSession is false;
        // clearSession returns the manager to that empty id.
        assertEquals("", manager.getSessionId());
        assertFalse(manager.isNewSession());
        manager.updateSession(today(10));

        manager.clearSession();

        assertEquals("", manager.getSessionId());
    }
}
