/*
 * Creates, at class load, one shared pair of executors: a thread pool for background work and the
 * main-thread executor taken from ExecutorHolder.
 */
package task;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import executor.ExecutorHolder;

public final class TaskExecutors {
    public final static TaskExecutors instance = new TaskExecutors();

    public final ExecutorService ioExecutor;
    public final Executor mainExecutor;

    public TaskExecutors() {

        ExecutorHolder holder = ExecutorHolder.instance;

        // Because the queue is unbounded, the pool never grows beyond corePoolSize. Idle threads,
        // core ones included, end after one second.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                ExecutorHolder.corePoolSize,
                ExecutorHolder.maxPoolSize, 1L,
                TimeUnit.SECONDS, new LinkedBlockingQueue<>());

        // 允许核心线程超时销毁
        executor.allowCoreThreadTimeOut(true);

        this.ioExecutor = executor;
        this.mainExecutor = ExecutorHolder.instance.mainThreadExecutor;
    }
}
