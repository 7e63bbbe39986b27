/*
 * Forwards each color value reported through ColorListener.onChange to a static method of
 * DrawActivity, LedActivity or QRCodeActivity, chosen by kind. The DRAW, LED and QR_CODE constants
 * give shared instances for kinds 0, 1 and 2, and any other kind goes to QRCodeActivity.
 */
package app.listeners;

import com.ralverel.app.DrawActivity;
import com.ralverel.app.LedActivity;
import com.ralverel.app.QRCodeActivity;

import app.color.ColorListener;

public final class IntDispatcher implements ColorListener {
    public static final IntDispatcher DRAW = new IntDispatcher(0);
    public static final IntDispatcher LED = new IntDispatcher(1);
    public static final IntDispatcher QR_CODE = new IntDispatcher(2);
    public final int kind;

    public IntDispatcher(int kind) { this.kind = kind; }

    @Override
    public final void onChange(int color) {
        switch (kind) {
            case 0: DrawActivity.callNoOpInt(color); return;
            case 1: LedActivity.onColorPicked(color); return;
            default: QRCodeActivity.ignoreColorPreview(color); return;
        }
    }
}
