/*
 * Colour listener that passes each picked colour value to the static handler of LedActivity or
 * QRCodeActivity, chosen by kind. It holds only its kind, so its two shared constants can be
 * reused by any picker.
 */
package app.listeners;

import app.color.ColorListener;

import com.ralverel.app.LedActivity;
import com.ralverel.app.QRCodeActivity;

public final class LedQrActionDispatcher implements ColorListener {
    public final int kind;
    public static final LedQrActionDispatcher LED_ACTION = new LedQrActionDispatcher(0);
    public static final LedQrActionDispatcher QR_ACTION = new LedQrActionDispatcher(1);

    public LedQrActionDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onChange(int i) {
        // Any kind other than 0 goes to the QR code handler.
        switch (kind) {
        case 0: {
            LedActivity.onColorPicked(i);
            break;
        }
        default: {
            QRCodeActivity.onColorPicked(i);
            break;
        }
        }
    }
}
