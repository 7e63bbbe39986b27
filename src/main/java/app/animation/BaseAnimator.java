/*
 * Abstract base for animators that show and dismiss a view. prepare puts the view into its hidden
 * starting state, reset animates it back to its shown state, and animateDismiss animates it away.
 * Subclasses share the target view, the duration in milliseconds and an optional Direction, and
 * use the running flag to skip a dismiss while one is still in progress.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import app.direction.Direction;

public abstract class BaseAnimator {
    /**
     * Set true on start and cleared on end by attachListener or AnimatorStateListener; subclasses
     * check it before dismissing.
     */
    public boolean running = false;
    public int duration = 0;
    public View view;
    public Direction direction;

    public BaseAnimator(View view, int duration, Direction direction) {
        this.view = view;
        this.duration = duration;
        this.direction = direction;
    }

    public abstract void animateDismiss();

    public abstract void reset();

    public abstract void prepare();

    /**
     * Installs a listener that mirrors AnimatorStateListener and returns the same animator so the
     * caller can chain start(). setListener replaces any earlier listener, and view.animate()
     * returns one shared animator per view, so this listener also stays on later animations
     * started through it until replaced.
     */
    public ViewPropertyAnimator attachListener(ViewPropertyAnimator viewPropertyAnimator) {
        viewPropertyAnimator.setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                running = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                running = true;
            }
        });
        return viewPropertyAnimator;
    }
}
