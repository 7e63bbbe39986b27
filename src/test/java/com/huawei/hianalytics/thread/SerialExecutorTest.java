/*
 * Checks that SerialExecutor runs submitted tasks one at a time, in submission order, on a single
 * thread, and that an exception from one task does not stop the tasks after it. Both tests queue a
 * final countDown task and wait up to five seconds for it, so every task queued earlier has
 * finished before the asserts run.
 */
package com.huawei.hianalytics.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SerialExecutorTest {

    @Test
    public void tasksRunOneAfterAnotherInTheirOrderOnOneThread() throws Exception {
        // The list is written by the executor's thread and read by the test thread.
        // CopyOnWriteArrayList makes the writes visible without extra locking.
        List<String> runs = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        SerialExecutor executor = SerialExecutor.getNormalInstance();
        for (int i = 0; i < 5; i++) {
            final int n = i;
            // Each entry is the task number followed by the name of the thread that ran it.
            executor.execute(() -> runs.add(n + Thread.currentThread().getName()));
        }
        executor.execute(done::countDown);

        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertEquals(5, runs.size());
        for (int i = 0; i < 5; i++) {
            // n stays below 10, so substring(1) strips the one digit from the first entry and
            // leaves its thread name. Every entry must then be i plus that same name, which proves
            // both the order and a single thread.
            assertEquals(i + runs.get(0).substring(1), runs.get(i));
        }
    }

    @Test
    public void aFailingTaskDoesNotStopTheOnesAfterIt() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        SerialExecutor executor = SerialExecutor.getLowPriorityInstance();
        // The exception is thrown inside the task; the following countDown must still run on the
        // low-priority instance.
        executor.execute(() -> {
            throw new IllegalStateException("task failed");
        });
        executor.execute(done::countDown);

        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
