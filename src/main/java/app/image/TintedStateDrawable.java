/*
 * StateListDrawable that shows one drawable in every state and tints it with selectedColor through
 * a SRC_ATOP color filter while selected.
 */
package app.image;

import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

public class TintedStateDrawable extends StateListDrawable {

    public TintedStateDrawable(Drawable drawable, int i) {

        this.selectedColor = i;
        addState(new int[] { android.R.attr.state_selected }, drawable);
        // The empty state set matches any state, so the drawable still shows when not selected.
        addState(new int[0], drawable);

    }

    @Override
    public boolean isStateful() {

        // Returning true makes the framework pass state changes to onStateChange.
        return true;

    }

    // Tints the drawable with the selected color while it is in the selected state.
    @Override
    public boolean onStateChange(int[] iArr) {

        boolean z;
        // An empty state array leaves z false, so the filter is cleared.
        int length = iArr.length;
        int i = 0;
        while (true) {
            if (i < length) {
                if (iArr[i] == android.R.attr.state_selected) {
                    z = true;
                    break;
                }
                i++;
            } else {
                z = false;
                break;
            }
        }
        if (z) {
            setColorFilter(this.selectedColor, PorterDuff.Mode.SRC_ATOP);
        } else {
            clearColorFilter();
        }
        // The filter is set before the superclass picks the drawable for the new state.
        return super.onStateChange(iArr);

    }

    public int selectedColor;

}
