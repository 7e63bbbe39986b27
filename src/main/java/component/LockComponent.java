/*
 * Lock glyph that shows and hides with the controller but, unlike the bars, ignores the lock
 * state, so it stays reachable while locked. A tap asks the wrapper to toggle the lock, and the
 * glyph changes only when onLockStateChanged reports the new state.
 */
package component;

import android.content.Context;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.TextView;

// Lock toggle on the left edge that locks and unlocks the controls.
public class LockComponent extends BaseComponent {
    private final TextView lock;

    public LockComponent(Context context) {
        super(context);
        lock = new TextView(context);
        lock.setText("\ud83d\udd13");
        lock.setTextSize(24);
        addView(lock, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));
        lock.setOnClickListener(v -> wrapper.toggleLockState());
        setVisibility(GONE);
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        setVisibility(isVisible ? VISIBLE : GONE);
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        lock.setText(isLocked ? "\ud83d\udd12" : "\ud83d\udd13");
    }
}
