/*
 * Computes the thread-pool sizes once, at class load, from the processor count, and provides an
 * Executor that runs commands on the Android main thread.
 */
package executor;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * 提供线程池大小和主线程执行器
 */
public final class ExecutorHolder {
    public final static ExecutorHolder instance = new ExecutorHolder();

    public final static int corePoolSize;
    public final static int maxPoolSize;

    static {
        int cpuCount = Runtime.getRuntime().availableProcessors();
        // For example, with 4 processors this gives a core size of 5 and a maximum size of 9.
        corePoolSize = cpuCount + 1;
        maxPoolSize = cpuCount * 2 + 1;
    }

    public final Executor mainThreadExecutor = new MainThreadExecutor();

    public static final class MainThreadExecutor implements Executor {
        @Override
        public void execute(Runnable command) {
            // post only queues the command on the main looper, so execute returns before the
            // command runs.
            new Handler(Looper.getMainLooper()).post(command);
        }
    }
}
