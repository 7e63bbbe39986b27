/*
 * Runs callables through TaskRunnable on the shared IO executor and checks that the task behind a
 * TaskCompletionSource ends with the callable's return value or with the exception it threw. The
 * helper blocks on a completion listener, so the asserts read the task's fields only after the
 * runnable has finished.
 */
package executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import completion.TaskCompletionSource;
import task.TaskExecutors;

public class TaskRunnableTest {
    /**
     * The listener is added before the runnable is queued, so it is in place before the callable
     * can finish; the same listener serves both the success and the failure case.
     */
    private static TaskImpl<Object> runOnIoPool(java.util.concurrent.Callable<Object> callable) throws Exception {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Relies on source.task being a TaskImpl, since the test reads its fields directly; any
        // other type would throw ClassCastException here.
        TaskImpl<Object> task = (TaskImpl<Object>) source.task;
        CountDownLatch done = new CountDownLatch(1);
        task.listeners.add(t -> done.countDown());
        TaskExecutors.instance.ioExecutor.execute(new TaskRunnable(null, source, callable));
        // Waits at most five seconds, then fails the test if the task never completed.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        return task;
    }

    @Test
    public void runsTheCallableAndReportsItsResult() throws Exception {
        TaskImpl<Object> task = runOnIoPool(() -> "done");

        assertTrue(task.completed);
        assertEquals("done", task.result);
    }

    @Test
    public void aFailingCallableCompletesTheTaskWithItsException() throws Exception {
        Exception failure = new Exception("boom");
        TaskImpl<Object> task = runOnIoPool(() -> {
            throw failure;
        });

        assertTrue(task.completed);
        // assertSame requires the very exception object the callable threw, not a wrapper around
        // it.
        assertSame(failure, task.exception);
    }
}
