/*
 * Drives the per-tag op object and reads the results back through the static lookups on
 * com.huawei.hianalytics.mn.mn.op, keyed by tag name and a second empty-string argument. Before
 * every test, setup runs mn.mn().mn with the Robolectric application. Each test then sets values
 * for one tag through op and asserts on what the lookups return. The last test checks when the
 * stored report time is replaced and waits for the normal serial queue to drain.
 */
package com.huawei.hianalytics.mn.rs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.huawei.hianalytics.thread.SerialExecutor;

@RunWith(RobolectricTestRunner.class)
public class opTest {

    @Before
    public void startSdk() {
        // Runs before each test, so every tag below is set up against a freshly started
        // application object.
        mn.mn().mn(RuntimeEnvironment.getApplication());
    }

    @Test
    public void aTagKeepsItsOwnCopyOfTheConfigAndItsIds() {
        op instance = new op("shop");
        com.huawei.hianalytics.mn.no.op.mn.op config = new com.huawei.hianalytics.mn.no.op.mn.op();
        instance.mn(0, config);
        instance.no(0, "oaid-1");
        instance.mn(0, "upid-1");

        assertEquals("oaid-1", com.huawei.hianalytics.mn.mn.op.no("shop", ""));
        assertEquals("upid-1", com.huawei.hianalytics.mn.mn.op.pq("shop", ""));
        // After the ids are set, config.st() is still empty, so the ids set through op end up in
        // the lookups and not in the config object passed to mn.
        assertEquals("", config.st());
    }

    @Test
    public void idsLongerThan4096CharactersAreDropped() {
        op instance = new op("news");
        instance.mn(0, new com.huawei.hianalytics.mn.no.op.mn.op());
        // 4097 characters is one past 4096. The assertion below requires that an id this long
        // leaves the stored value empty.
        char[] tooLong = new char[4097];
        Arrays.fill(tooLong, 'x');
        instance.no(0, new String(tooLong));

        assertEquals("", com.huawei.hianalytics.mn.mn.op.no("news", ""));
        // For a tag that was never set up, st returns 7 and tu returns 10.
        assertEquals(7, com.huawei.hianalytics.mn.mn.op.st("unknown", ""));
        assertEquals(10, com.huawei.hianalytics.mn.mn.op.tu("unknown", ""));
    }

    @Test
    public void aReportIsSentAtMostOnceIn30Seconds() throws Exception {
        new op("game").mn(0, new com.huawei.hianalytics.mn.no.op.mn.op());
        long now = System.currentTimeMillis();
        // A stored time 10 s in the past must come through the mn().mn call unchanged.
        com.huawei.hianalytics.mn.mn.op.mn("game", "", now - 10000L);
        com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn("game", "");
        assertEquals(now - 10000L, com.huawei.hianalytics.mn.mn.op.e("game", ""));

        // A stored time 60 s in the past must be replaced by a time no earlier than now.
        com.huawei.hianalytics.mn.mn.op.mn("game", "", now - 60000L);
        com.huawei.hianalytics.mn.no.a.mn.mn.mn().mn("game", "");
        assertTrue(com.huawei.hianalytics.mn.mn.op.e("game", "") >= now);
        CountDownLatch flushed = new CountDownLatch(1);
        // SerialExecutor runs tasks one after another in order, so this countDown runs only after
        // the tasks queued before it. The test therefore waits for that queued work, up to 5 s.
        SerialExecutor.getNormalInstance().execute(flushed::countDown);
        assertTrue(flushed.await(5, TimeUnit.SECONDS));
    }
}
