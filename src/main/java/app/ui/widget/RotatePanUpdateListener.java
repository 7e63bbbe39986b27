/*
 * Copies each animated angle into the pan in normalized form and schedules a redraw on the next
 * animation frame.
 */
package app.ui.widget;

import android.animation.ValueAnimator;

import androidx.core.view.ViewCompat;

import com.ralverel.app.widget.RotatePan;

public class RotatePanUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final RotatePan pan;

    public RotatePanUpdateListener(RotatePan pan) {
        this.pan = pan;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        //将角度归一化到 [0, 360)
        int angle = (int) animation.getAnimatedValue();
        // Java % keeps the sign, so -30 gives (-30 + 360) % 360 = 330 and 725 gives (5 + 360) %
        // 360 = 5.
        pan.currentAngle = (angle % 360 + 360) % 360;
        ViewCompat.postInvalidateOnAnimation(pan);
    }
}
