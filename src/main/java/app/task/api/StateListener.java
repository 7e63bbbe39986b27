/*
 * Declares two callbacks: one receiving a ProgressCallback, one taking no arguments.
 */
package app.task.api;

public interface StateListener {
    void onStateChanged(ProgressCallback progressCallback);

    void onReset();
}
