/*
 * Runs a Callable on the calling thread and completes the task of a TaskCompletionSource with its
 * return value. The result is stored only if the task has not already completed; waiting threads
 * are then woken and listeners notified. Any exception, from the callable or from that completion
 * step, goes to setException.
 */
package executor;

import app.task.api.ProgressCallback;

import java.util.concurrent.Callable;

import completion.TaskCompletionSource;

public final class TaskRunnable implements Runnable {
    public final TaskCompletionSource completionSource;
    public final Callable callable;

    public TaskRunnable(ProgressCallback r, TaskCompletionSource completionSource, Callable callable) {
        this.completionSource = completionSource;
        this.callable = callable;
    }

    @Override
    public final void run() {
        try {
            Object result = this.callable.call();

            // A task that is not a TaskImpl causes a ClassCastException, which the catch below
            // passes to setException.
            TaskImpl us = (TaskImpl) completionSource.task;
            synchronized (us.lock) {
                if (!us.completed) {
                    us.completed = true;
                    us.result = result;
                    // Wakes threads blocked in wait on the lock before listeners run.
                    us.lock.notifyAll();
                    us.notifyListeners();
                }
            }
        } catch (Exception localException) {
            this.completionSource.setException(localException);
        }
    }
}
