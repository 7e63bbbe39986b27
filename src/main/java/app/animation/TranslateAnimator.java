/*
 * Slides a view in from, and out to, one edge of its parent using translation. prepare records the
 * current translation and moves the view just past the chosen edge, reset animates it back to the
 * recorded origin, and animateDismiss slides it out past the same edge. The edge comes from the
 * Direction's ordinal. Offsets are computed from the view's layout bounds and its parent's
 * measured size, so both must be laid out first.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.direction.Direction;

public class TranslateAnimator extends BaseAnimator {
    /**
     * Translation saved by prepare and restored by reset.
     */
    public float originX, originY;
    /**
     * Last off-edge offset set by prepare or animateDismiss.
     */
    public float translateX, translateY;

    public TranslateAnimator(View view, int duration, Direction direction) {
        super(view, duration, direction);
    }

    @Override
    public void animateDismiss() {
        if (running)
            return;
        ViewPropertyAnimator animator = null;
        // direction ordinal: 9 left, 10 right, 11 top, 12 bottom
        switch (direction.ordinal()) {
            case 9:
                // Moving left by the view's right coordinate puts its right edge at the parent's
                // left edge; for example, right 300 gives -300.
                translateX = -view.getRight();
                animator = view.animate().translationX(translateX);
                break;
            case 10:
                // For example, a parent width of 1080 and a left of 100 give 980, which places the
                // view's left edge at the parent's right edge.
                translateX = ((View) view.getParent()).getMeasuredWidth() - view.getLeft();
                animator = view.animate().translationX(translateX);
                break;
            case 11:
                translateY = -view.getBottom();
                animator = view.animate().translationY(translateY);
                break;
            case 12:
                translateY = ((View) view.getParent()).getMeasuredHeight() - view.getTop();
                animator = view.animate().translationY(translateY);
                break;

        }
        // Ordinals not listed leave animator null, so nothing runs. The dismiss takes 80% of
        // duration, so 280 ms becomes 224 ms; withLayer uses a hardware layer while it plays.
        if (animator != null)
            attachListener(animator.setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration((long) (duration * 0.8))
                    .withLayer()).start();
    }

    @Override
    public void reset() {
        ViewPropertyAnimator animator = null;
        // Only the axis moved by prepare is restored; this method has no running check or
        // listener.
        switch (direction.ordinal()) {

            case 9:
            case 10:
                animator = view.animate().translationX(originX);
                break;
            case 11:
            case 12:
                animator = view.animate().translationY(originY);
                break;

        }
        if (animator != null)
            animator.setInterpolator(new FastOutSlowInInterpolator())
                    .setDuration(duration)
                    .withLayer().start();
    }

    @Override
    public void prepare() {
        // Read before the offset below overwrites it, so reset can return the view to where it
        // was.
        originX = view.getTranslationX();
        originY = view.getTranslationY();

        switch (direction.ordinal()) {//提前设置好本身view的偏移量

            case 9:
                view.setTranslationX(-view.getRight());
                break;
            case 10:
                view.setTranslationX(((View) view.getParent()).getMeasuredWidth() - view.getLeft());
                break;
            case 11:
                view.setTranslationY(-view.getBottom());
                break;
            case 12:
                view.setTranslationY(((View) view.getParent()).getMeasuredHeight() - view.getTop());
                break;

        }
        // Stores the resulting offsets; the axis that was not moved keeps its origin value.
        translateX = view.getTranslationX();
        translateY = view.getTranslationY();
    }

}
