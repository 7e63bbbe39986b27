/*
 * Writes each animated int into a floating window's layout params and pushes them to the
 * WindowManager, so the window follows the animation frame by frame.
 */
package listeners;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.WindowManager;

import core.ValueTriple;

// Moves a floating window along x (or y) with the animated value; the triple's third value says horizontal.
public class SlideUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ValueAnimator animator;
    public final ValueTriple triple;
    public final WindowManager.LayoutParams params;
    public final WindowManager windowManager;
    public final View view;

    public SlideUpdateListener(ValueAnimator animator, ValueTriple triple, WindowManager.LayoutParams params, WindowManager windowManager, View view) {
        this.animator = animator;
        this.triple = triple;
        this.params = params;
        this.windowManager = windowManager;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        try {
            // The animator must produce Integers, as ValueAnimator.ofInt does; anything else
            // throws, and the animation is cancelled.
            int value = (Integer) animation.getAnimatedValue();
            // third must be a Boolean: true moves x, and false moves y.
            if ((Boolean) triple.third) {
                params.x = value;
            } else {
                params.y = value;
            }
            windowManager.updateViewLayout(view, params);
        } catch (Exception e) {
            // A failure, such as updating a view already removed from the window, stops the
            // animation so later frames do not fail again.
            animator.cancel();
        }
    }
}
