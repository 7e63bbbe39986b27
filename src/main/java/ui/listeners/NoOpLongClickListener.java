/*
 * Shared stateless long-click listener that returns false, leaving every long click unconsumed.
 */
package ui.listeners;

import android.view.View;

public final class NoOpLongClickListener implements View.OnLongClickListener {

    public static final NoOpLongClickListener INSTANCE = new NoOpLongClickListener();

    public NoOpLongClickListener() {}

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }
}
