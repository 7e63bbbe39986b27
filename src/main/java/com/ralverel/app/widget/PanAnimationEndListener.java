/*
 * Listener that RotatePan.startRotate attaches to its spin animator. When the spin ends and the
 * parent LuckPanLayout has an end listener, it re-enables the start button, sets a 500 delay and
 * passes the winning index to LuckyWheelActivity.onRotateEnd. It casts the pan's parent to
 * LuckPanLayout, so the pan must sit inside one.
 */
package com.ralverel.app.widget;


import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.ralverel.app.LuckyWheelActivity;

import java.util.Objects;

public class PanAnimationEndListener extends AnimatorListenerAdapter {
    public final RotatePan pan;
    public PanAnimationEndListener(RotatePan pan) {
        this.pan = pan;
    }
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (((LuckPanLayout) pan.getParent()).getAnimationEndListener() != null) {
            ((LuckPanLayout) pan.getParent()).setStartBtnEnable(true);
            ((LuckPanLayout) pan.getParent()).setDelayTime(500);
            LuckPanLayout.AnimationEndListener animationEndListener = ((LuckPanLayout) pan.getParent()).getAnimationEndListener();
            // getWinningIndex also writes currentAngle back, normalised into 0..359.
            int winningIndex = pan.getWinningIndex();
            Objects.requireNonNull((LuckPanLayout.AnimationEndListener) animationEndListener);
            LuckyWheelActivity.onRotateEnd(winningIndex);
        }
    }
}
