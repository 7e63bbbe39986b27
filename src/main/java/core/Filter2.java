/*
 * Abstract scheduler; the one-argument scheduleDirect runs the task at once by passing a
 * zero-millisecond delay.
 */
package core;

import java.util.concurrent.TimeUnit;

// Scheduler: runs a task on its thread, at once or after a delay.
public abstract class Filter2 {
    public abstract void scheduleDirect(Runnable run, long delay, TimeUnit unit);

    public void scheduleDirect(Runnable run) {
        scheduleDirect(run, 0L, TimeUnit.MILLISECONDS);
    }
}
