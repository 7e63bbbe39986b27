/*
 * Declares a single no-argument callback, onTick, with no return value.
 */
package app.task.api;

public interface TickListener {
    void onTick();
}
