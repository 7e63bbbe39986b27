/*
 * Wraps request tasks that carry set sequence numbers in PrioritizedFutureTask and checks that
 * compareTo puts the lower sequence first, so the task queued earlier sorts ahead.
 */
package app.executor;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.task.RequestConfig;
import app.task.RequestTask;
import app.task.TaskWorker;

public class PrioritizedFutureTaskTest {
    private static PrioritizedFutureTask queued(int sequence) {
        RequestTask task = new RequestTask(new RequestConfig("http://127.0.0.1/", "dir", "file"));
        task.sequence = sequence;
        return new PrioritizedFutureTask(new TaskWorker(task));
    }

    @Test
    public void tasksOfEqualPriorityRunInTheOrderTheyWereQueued() {
        assertTrue(queued(1).compareTo(queued(2)) < 0);
        assertTrue(queued(3).compareTo(queued(2)) > 0);
    }
}
