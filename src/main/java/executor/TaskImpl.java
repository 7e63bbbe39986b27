/*
 * Holds a task's completion state behind one lock and dispatches its completion listeners. Writers
 * such as TaskRunnable set completed and result while holding lock, then call notifyListeners.
 */
package executor;

import java.util.ArrayList;
import java.util.List;

import task.OnCompleteListener;
import task.Task;

public final class TaskImpl<TResult> extends Task<TResult> {
    public final Object lock = new Object();
    public boolean completed;
    public TResult result;
    public Exception exception;
    public List<OnCompleteListener<TResult>> listeners = new ArrayList<>();

    /**
     * Runs listeners in list order on the calling thread while holding lock. A listener's
     * exception stops the remaining listeners and propagates to the caller.
     */
    public final void notifyListeners() {
        synchronized (lock) {
            for (OnCompleteListener<TResult> listener : listeners) {
                try {
                    listener.onComplete(this);
                } catch (RuntimeException e) {
                    throw e;
                } catch (Exception e) {
                    // This should be unreachable, as the call to listener.onComplete should not throw any
                    // checked exceptions.
                    throw new RuntimeException(e);
                }
            }
            // After this the list is null, so a second call, or adding a listener later, fails
            // with a NullPointerException.
            listeners = null;
        }
    }
}
