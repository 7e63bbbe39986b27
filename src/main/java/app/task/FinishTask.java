/*
 * Notifies the task's result listener through onReset when one is set, then releases the task,
 * clearing its listeners and its registry entry.
 */
package app.task;

import app.task.api.StateListener;

public class FinishTask implements Runnable {
    public final RequestTask task;

    public FinishTask(RequestTask cancelTaskJob) {
        this.task = cancelTaskJob;
    }

    @Override // Runnable
    public void run() {
        StateListener listener = task.resultListener;
        if (listener != null) {
            listener.onReset();
        }
        RequestTask.release(task);
    }
}
