/*
 * Builds three executors per instance: a fixed pool of background-priority threads that orders
 * queued work by task priority, a single-thread serial executor, and one that posts to the main
 * thread.
 */
package app.executor;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorModule implements ExecutorConfig {
  /**
   * Twice the processor count plus one; with 4 processors the pool gets 9 threads.
   */
  public static final int corePoolSize = Runtime.getRuntime()
      .availableProcessors() * 2 + 1;

  public final PriorityThreadPoolExecutor taskPool;
  public final Executor serialExecutor;
  public final Executor mainExecutor;

  public ExecutorModule() {
    taskPool = new PriorityThreadPoolExecutor(corePoolSize,
        new PriorityThreadFactory(android.os.Process.THREAD_PRIORITY_BACKGROUND));
    serialExecutor = Executors.newSingleThreadExecutor();
    mainExecutor = new MainThreadExecutor();
  }
}
