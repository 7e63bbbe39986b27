/*
 * getInstance creates the shared provider on its first call, rechecking null under a class-level
 * lock so that threads racing on that first call build one ExecutorModule.
 */
package app.executor;

public class ExecutorProvider {
  public static ExecutorProvider instance;

  public final ExecutorConfig executors;

  public static ExecutorProvider getInstance() {
    if (instance == null) {
      synchronized (ExecutorProvider.class) {
        if (instance == null) {
          instance = new ExecutorProvider();
        }
      }
    }
    return instance;
  }

  public ExecutorProvider() {
    executors = new ExecutorModule();
  }
}
