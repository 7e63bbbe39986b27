/*
 * Gives FrameLayout-based progress indicators empty ProgressView callbacks, so a concrete subclass
 * overrides only the ones it needs.
 */
package app.web;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

public abstract class ProgressFrameLayout extends FrameLayout implements ProgressView {
    /**
     * This three-argument constructor is the only one, so subclasses must call it explicitly.
     */
    public ProgressFrameLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void reset() {}

    @Override
    public void hide() {}

    @Override
    public void setProgress(int newProgress) {}

    @Override
    public void show() {}
}
