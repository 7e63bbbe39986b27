/*
 * Keeps a BaseAnimator's public running flag in step with a framework Animator. The flag is set
 * true when the animation starts and false when it ends, so animateDismiss implementations can
 * return early while one is playing.
 */
package app.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class AnimatorStateListener extends AnimatorListenerAdapter {
    public final BaseAnimator owner;


    public AnimatorStateListener(BaseAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        owner.running = false;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
        owner.running = true;
    }

}
