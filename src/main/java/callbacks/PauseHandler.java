/*
 * Shared pause listener that does nothing; callers use INSTANCE, so onPause is a no-op everywhere.
 */
package callbacks;

import app.task.api.PauseListener;

// Download pause callback that does nothing.
public final class PauseHandler implements PauseListener {
    public static final PauseHandler INSTANCE = new PauseHandler();

    @Override
    public void onPause() {
    }
}
