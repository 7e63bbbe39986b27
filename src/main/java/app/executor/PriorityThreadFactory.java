package app.executor;

import java.util.concurrent.ThreadFactory;

public class PriorityThreadFactory implements ThreadFactory {
  // The priority argument is not used; threads always run at background priority.
  public PriorityThreadFactory(int priority) {}

  @Override public Thread newThread(final Runnable r) {
    Runnable wrapperRunnable = new Runnable() {
      @Override public void run() {
        try {
          android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Throwable t) {
          ;
        }
        r.run();
      }
    };
    return new Thread(wrapperRunnable);
  }
}
