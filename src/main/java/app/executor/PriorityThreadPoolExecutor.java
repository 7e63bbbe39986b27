/*
 * Fixed-size thread pool whose waiting tasks sit in a PriorityBlockingQueue, so queued work is
 * taken in PrioritizedFutureTask order rather than arrival order.
 */
package app.executor;

import app.task.TaskWorker;

import java.util.concurrent.Future;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PriorityThreadPoolExecutor extends ThreadPoolExecutor {

  public PriorityThreadPoolExecutor(int nThreads, ThreadFactory threadFactory) {
    // Core size equals maximum size and the queue is unbounded, so the pool stays at nThreads;
    // queued Runnables must be Comparable for this queue.
    super(nThreads, nThreads, 0, TimeUnit.MILLISECONDS,
        new PriorityBlockingQueue<Runnable>(), threadFactory);
  }

  @Override public Future<?> submit(Runnable runnable) {
    // The runnable must be a TaskWorker or this cast throws ClassCastException; the returned
    // future completes with a null result.
    PrioritizedFutureTask futureTask = new PrioritizedFutureTask((TaskWorker) runnable);
    execute(futureTask);
    return futureTask;
  }
}
