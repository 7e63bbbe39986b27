/*
 * Fails its task at most once: under the task's lock it marks it completed, records the exception,
 * wakes threads waiting on the lock, then notifies listeners; later calls change nothing.
 */
package completion;

import executor.TaskImpl;
import task.Task;

// Producer side of a Task: completes it with a failure (success is set by executor.TaskRunnable).
public class TaskCompletionSource<TResult> {
    public final Task<TResult> task = new TaskImpl<>();

    public void setException(Exception exception) {
        TaskImpl<TResult> impl = (TaskImpl<TResult>) task;
        synchronized (impl.lock) {
            if (!impl.completed) {
                impl.completed = true;
                impl.exception = exception;
                impl.lock.notifyAll();
                impl.notifyListeners();
            }
        }
    }
}
