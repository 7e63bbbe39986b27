/*
 * Scheduler that creates a fresh single-thread executor for every task.
 */
package filters;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import core.Filter2;

// Runs each task on a thread of its own.
public class TrailingFilter extends Filter2 {
    @Override
    public void scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        executor.schedule(run, delay, unit);
        // Shutdown still lets the already scheduled delayed task run, then the thread ends.
        executor.shutdown();
    }
}
