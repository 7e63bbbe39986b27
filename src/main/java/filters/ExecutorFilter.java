/*
 * Scheduler backed by a ScheduledExecutorService: each task goes to executor.schedule with its
 * delay, and nothing here shuts the executor down.
 */
package filters;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import core.Filter2;

// A scheduler that runs tasks on a pool of worker threads.
public class ExecutorFilter extends Filter2 {
    public final ScheduledExecutorService executor;

    public ExecutorFilter(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    @Override
    public void scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        executor.schedule(run, delay, unit);
    }
}
