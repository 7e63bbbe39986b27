/*
 * Call this before changing root's children; AutoTransition then animates the next layout's
 * changes with fades and bounds moves.
 */
package transition;

import android.view.ViewGroup;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

public final class TransitionHelper {
    public static void beginTransition(ViewGroup root) {
        TransitionManager.beginDelayedTransition(root, new AutoTransition());
    }
}
