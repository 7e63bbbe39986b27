/*
 * Colour listener that hands each changed colour value to a static method of ColorPictureActivity
 * or PictureTextActivity, chosen by kind. It keeps no per-use state, so the two shared constants
 * can serve every picker.
 */
package app.listeners;

import app.color.ColorListener;

import com.ralverel.app.ColorPictureActivity;
import com.ralverel.app.PictureTextActivity;

public final class ColorTextIntDispatcher implements ColorListener {
    public final int kind;
    public static final ColorTextIntDispatcher COLOR_ACTION = new ColorTextIntDispatcher(0);
    public static final ColorTextIntDispatcher TEXT_ACTION = new ColorTextIntDispatcher(1);

    public ColorTextIntDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChange(int i) {
        // Only kind 0 reaches the colour picture handler; any other kind goes to the text handler.
        switch (kind) {
        case 0: {
            ColorPictureActivity.onColorPicked(i);
            break;
        }
        default: {
            PictureTextActivity.onColorPickerDismiss(i);
            break;
        }
        }
    }
}
