/*
 * Declares a single no-argument callback, onPause, with no return value.
 */
package app.task.api;

public interface PauseListener {
    void onPause();
}
