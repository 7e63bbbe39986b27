/*
 * Shared tick listener that does nothing; every caller uses INSTANCE, and onTick returns at once.
 */
package callbacks;

import app.task.api.TickListener;

// Download start/resume callback that does nothing.
public final class ProgressHandler implements TickListener {
    public static final ProgressHandler INSTANCE = new ProgressHandler();

    @Override
    public void onTick() {
    }
}
