/*
 * Passes a pause to the task's pause listener if one is set. Unlike the finishing path, the task
 * is not released.
 */
package app.task;

import app.task.api.PauseListener;

public class PausePauseTask implements Runnable {
    public final RequestTask task;

    public PausePauseTask(RequestTask pauseTaskJob) {
        this.task = pauseTaskJob;
    }

    @Override // Runnable
    public void run() {
        PauseListener listener = task.pauseListener;
        if (listener != null) {
            listener.onPause();
        }
    }
}
