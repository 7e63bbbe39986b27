/*
 * Animates a view's background color between fully transparent (0) and colorTo using an
 * ArgbEvaluator. prepare clears the background, reset fades it in to colorTo, and animateDismiss
 * fades it back to 0.
 */
package app.animation;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ColorAnimator extends BaseAnimator {

    public ArgbEvaluator evaluator;
    public int colorTo;

    public ColorAnimator(View view, int duration, int colorTo) {
        // No Direction is passed, because a color change has no pivot or edge.
        super(view, duration, null);
        this.evaluator = new ArgbEvaluator();
        this.colorTo = colorTo;
    }

    @Override
    public void animateDismiss() {
        if (running)
            return;

        // Runs from colorTo down to 0, so the background ends transparent; the listener added
        // below keeps running true until the animation finishes.
        ValueAnimator anim = ValueAnimator.ofObject(evaluator, colorTo, 0);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {

                view.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        anim.addListener(new AnimatorStateListener(this));
        anim.setInterpolator(new FastOutSlowInInterpolator());
        anim.setDuration(duration).start();
    }

    @Override
    public void reset() {

        // This method has no running check or state listener, so reset can start while a dismiss
        // is still playing.
        ValueAnimator anim = ValueAnimator.ofObject(evaluator, 0, colorTo);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            public void onAnimationUpdate(ValueAnimator animator) {
                view.setBackgroundColor((Integer) animator.getAnimatedValue());
            }
        });
        anim.setInterpolator(new FastOutSlowInInterpolator());
        anim.setDuration(duration).start();
    }

    @Override
    public void prepare() {
        view.setBackgroundColor(0);
    }


    /**
     * Returns the color between transparent and colorTo at the given fraction; for example, 0
     * gives 0 and 1 gives colorTo.
     */
    public int colorAt(float fraction) {
        return (int) evaluator.evaluate(fraction, 0, colorTo);
    }

}
