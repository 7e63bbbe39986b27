/*
 * Long-click listener that never consumes the event; the constructor ignores its value, so ZERO
 * and ONE behave alike.
 */
package ui.listeners;

import android.view.View;

public final class ConstantLongClickListener implements View.OnLongClickListener {

    public static final ConstantLongClickListener ZERO = new ConstantLongClickListener(0);
    public static final ConstantLongClickListener ONE = new ConstantLongClickListener(1);

    public ConstantLongClickListener(int value) {
    }

    @Override
    public final boolean onLongClick(View v) {
        return false;
    }
}
