/*
 * Runs submitted tasks one at a time on background threads, one executor per priority class. Each
 * instance wraps a ThreadPoolExecutor with zero core threads, at most one thread and a queue
 * bounded at 5000, so tasks queue behind one another and run in submission order. Every task is
 * wrapped in SafeRunnable before it reaches the pool, so an exception thrown by one task is logged
 * and the queue keeps draining. When the queue is full the task is dropped with a warning instead
 * of the exception reaching the caller.
 */
package com.huawei.hianalytics.thread;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.huawei.hianalytics.core.common.log.Logger2;

import strings.StringDecoder;

public class SerialExecutor {

    private static SerialExecutor eventInstance = new SerialExecutor();

    private static SerialExecutor reportInstance = new SerialExecutor();

    private static SerialExecutor normalInstance = new SerialExecutor();

    private static SerialExecutor lowPriorityInstance = new SerialExecutor();

    private ThreadPoolExecutor executor;

    private SerialExecutor() {
        // One worker thread that is released after a minute without work.
        LinkedBlockingQueue<Runnable> objects = new LinkedBlockingQueue<>(5000);
        // With core size 0, the pool starts a thread only when the queue holds work and no worker
        // exists; the maximum of 1 keeps execution serial.
        this.executor = new ThreadPoolExecutor(0, 1, 60000L, TimeUnit.MILLISECONDS, objects);
    }

    public static SerialExecutor getNormalInstance() {
        return normalInstance;
    }

    public static SerialExecutor getLowPriorityInstance() {
        return lowPriorityInstance;
    }

    /**
     * If 5000 tasks are already waiting and the single thread is busy, the pool rejects the task;
     * the rejection is caught and logged, so the task is silently lost and the caller keeps
     * running.
     */
    public void execute(Task r) {
        try {
            this.executor.execute(new SafeRunnable(r));
        } catch (RejectedExecutionException r1) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
    }

    public static class SafeRunnable implements Runnable {

        private Runnable task;

        public SafeRunnable(Runnable r) {
            this.task = r;
        }

        /**
         * Only Exception is caught, so an Error still escapes to the pool; a null task is skipped
         * without logging.
         */
        @Override
        public void run() {
            Runnable r = this.task;
            if (r != null) {
                try {
                    r.run();
                } catch (Exception e) {
                    Logger2.warn(StringDecoder.decode(""),
                            StringDecoder.decode(""));
                }
            }
        }
    }
}
