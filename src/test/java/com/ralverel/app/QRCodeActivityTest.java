/*
 * Tests QRCodeActivity's styling controls: colour cards filled from the colour dialog, the alpha
 * slider, the logo toggle, and the refusal of empty text. The helper pick relies on the dialog
 * just opened being ShadowDialog's latest one. It types a hex colour into that dialog and confirms
 * it.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.color2.QrBitmapRenderer;
import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class QRCodeActivityTest {
    private QRCodeActivity start() {
        return Robolectric.buildActivity(QRCodeActivity.class, new Intent(RuntimeEnvironment.getApplication(), QRCodeActivity.class)).setup().get();
    }

    /**
     * Must follow a click that opened the colour dialog. It fills the hex field, presses the
     * positive button, and idles the looper so anything the button posted runs before the caller
     * reads a card.
     */
    private void pick(String hex) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText(hex);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void pickedColoursShowOnTheirCards() {
        QRCodeActivity activity = start();
        activity.bj.performClick();
        pick("#FF0000");
        // Color.RED is 0xFFFF0000, the fully opaque form of the typed #FF0000.
        assertEquals(Color.RED, activity.bj1.getCardBackgroundColor().getDefaultColor());
        activity.qj.performClick();
        pick("#0000FF");
        assertEquals(Color.BLUE, activity.qj1.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void alphaSliderMakesThePickedColourSeeThrough() {
        QRCodeActivity activity = start();
        activity.bj.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("#FF0000");
        // The sliders are siblings of the hex field's layout, and the alpha slider is taken as the
        // second-last child of that parent. Reordering the dialog's layout therefore changes which
        // view gets touched.
        ViewGroup sliders = (ViewGroup) dialog.findViewById(R.id.textInputLayout).getParent();
        View alpha = sliders.getChildAt(sliders.getChildCount() - 2);
        long t = SystemClock.uptimeMillis();
        // A single ACTION_UP at half the slider's width and at y 1 moves the slider to its
        // midpoint, with no down event before it.
        alpha.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, alpha.getWidth() / 2f, 1, 0));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // 0x80FF0000 keeps the red from the hex field and puts 0x80 (128 of 255) in the alpha
        // byte, so the midpoint tap leaves the colour about half opaque.
        assertEquals(0x80FF0000, activity.bj1.getCardBackgroundColor().getDefaultColor());
    }

    @Test
    public void logoToggleShowsAndHidesTheLogoCard() {
        QRCodeActivity activity = start();
        // b2 shows the logo card, and b1 hides it with GONE so that it takes no layout space.
        activity.toggle.check(R.id.b2);
        assertEquals(View.VISIBLE, activity.logo_card.getVisibility());
        activity.toggle.check(R.id.b1);
        assertEquals(View.GONE, activity.logo_card.getVisibility());
    }

    @Test
    public void emptyTextIsRefused() {
        QRCodeActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str021f), activity.textInputLayout.getError().toString());
        // Also checks the renderer directly: empty content gives null rather than a bitmap.
        assertNull(QrBitmapRenderer.renderQrCode("", 100, 100, "#000000", "#FFFFFF", null));
    }
}
