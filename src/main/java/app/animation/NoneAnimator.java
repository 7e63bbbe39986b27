/*
 * Animator with no view or direction, whose three operations do nothing; its constructor is
 * protected.
 */
package app.animation;

public class NoneAnimator extends BaseAnimator {
    protected NoneAnimator() {
        super(null, 0, null);
    }

    @Override
    public void animateDismiss() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void prepare() {
    }
}
