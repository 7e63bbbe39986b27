/*
 * Strategy for building the enter and exit animators of a view shown through a WindowManager; each
 * method receives the params it may change and the slide direction.
 */
package motion;

import android.animation.Animator;
import android.view.View;
import android.view.WindowManager;

import overlay.SlideDirection;

// Builds the animators that bring a floating window in and out of the screen.
public interface WindowAnimator {
    Animator createEnterAnimator(View view, WindowManager.LayoutParams params, WindowManager windowManager, SlideDirection direction);

    Animator createExitAnimator(View view, WindowManager.LayoutParams params, WindowManager windowManager, SlideDirection direction);
}
