/*
 * Scales and fades a view. prepare shrinks it to 85% and makes it invisible, then sets its pivot
 * after layout from the Direction. reset grows it back to full size with a slight overshoot, and
 * animateDismiss shrinks and fades it out again. The pivot depends on the direction's ordinal, so
 * reordering Direction changes the anchor point.
 */
package app.animation;

import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.OvershootInterpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.direction.Direction;

public class ScaleAnimator extends BaseAnimator {

    public ScaleAnimator(View view, int duration, Direction direction) {
        super(view, duration, direction);

    }

    @Override
    public void animateDismiss() {
        // Skips a second dismiss while one is still playing.
        if (running)
            return;
        attachListener(
                view.animate().scaleX(0.85f).scaleY(0.85f).alpha(0f)
                        .setDuration(duration)
                        .setInterpolator(new FastOutSlowInInterpolator())
        ).start();
    }

    @Override
    public void reset() {

        // Posted so it runs after runnables queued earlier on the view, such as the pivot setting
        // from prepare.
        this.view.post(new Runnable() {
            @Override
            public void run() {
                // A tension of 1 carries the scale slightly past 1 before it settles.
                view.animate().scaleX(1f).scaleY(1f).alpha(1f)
                        .setDuration(duration).setInterpolator(
                        new OvershootInterpolator(1f)).start();
            }
        });
    }

    @Override
    public void prepare() {
        this.view.setScaleX(0.85f);
        this.view.setScaleY(0.85f);
        this.view.setAlpha(0f);


        // Posted because the measured width and height are only known after layout; for example,
        // case 0 on a 400×200 view gives pivot (200, 100). Ordinals not listed leave the pivot
        // unchanged.
        this.view.post(new Runnable() {
            @Override
            public void run() {
                // pivot by direction ordinal: 0 center, 1 top-left, 2 top-right, 3 bottom-left, 4 bottom-right
                switch (direction.ordinal()) {

                    case 0:
                        view.setPivotX(view.getMeasuredWidth() / 2f);
                        view.setPivotY(view.getMeasuredHeight() / 2f);
                        break;
                    case 1:
                        view.setPivotX(0);
                        view.setPivotY(0);
                        break;
                    case 2:
                        view.setPivotX(view.getMeasuredWidth());
                        view.setPivotY(0);
                        break;
                    case 3:
                        view.setPivotX(0);
                        view.setPivotY(view.getMeasuredHeight());
                        break;
                    case 4:
                        view.setPivotX(view.getMeasuredWidth());
                        view.setPivotY(view.getMeasuredHeight());
                        break;
                }
            }
        });
    }


}
