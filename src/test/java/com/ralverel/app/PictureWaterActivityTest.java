/*
 * Checks PictureWaterActivity. Text typed into the input is drawn, in the colour chosen through
 * the dialog, onto the image shown in img, while activity.bitmap keeps the plain picture. Saving
 * goes through onOptionsItemSelected and is followed by a directly called scan callback and the
 * str00f8 banner. The save needs text first and a picture second, and each missing input has its
 * own error.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;
import app.listeners.MediaScanListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HiddenColorShadow.class)
public class PictureWaterActivityTest {
    private PictureWaterActivity start() {
        PictureWaterActivity activity = Robolectric.buildActivity(PictureWaterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureWaterActivity.class)).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("");
        return activity;
    }

    /**
     * Sets only the item's title, to the str00f5 text, before passing it to onOptionsItemSelected.
     * Both tests rely on this item reaching the save action.
     */
    private static void save(PictureWaterActivity activity) {
        RoboMenuItem item = new RoboMenuItem();
        item.setTitle(activity.getString(R.string.str00f5));
        activity.onOptionsItemSelected(item);
    }

    @Test
    public void typedTextIsDrawnOnThePictureAndSaved() throws Exception {
        PictureWaterActivity activity = start();
        activity.xztp.performClick();
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // ys opens the colour dialog. Typing #FF0000 and confirming gives the drawn text its red.
        activity.ys.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.textInputEditText)).setText("#FF0000");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.seekbar1.setProgress(60);
        // A 6 by 6 blue image scaled to 100 by 100 without filtering stays solid blue.
        activity.showImage(Bitmap.createScaledBitmap(PictureGreyActivityTest.image(Color.BLUE), 100, 100, false));
        activity.textInputEditText.setText("WWW");
        // Idling lets the work triggered by the text change run before img's drawable is read.
        shadowOf(Looper.getMainLooper()).idle();
        Bitmap shown = ((BitmapDrawable) activity.img.getDrawable()).getBitmap();
        boolean red = false;
        // Searches the shown bitmap for any strongly red pixel. The picture is pure blue, so such
        // a pixel can only come from the drawn text.
        for (int x = 0; x < 100 && !red; x++) {
            for (int y = 0; y < 100 && !red; y++) {
                red = Color.red(shown.getPixel(x, y)) > 200;
            }
        }
        assertTrue(red);
        // activity.bitmap must still be blue at its centre, while the image in img carries the
        // text.
        assertEquals(Color.BLUE, activity.bitmap.getPixel(50, 50));
        save(activity);
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // Calls the scan callback directly, as it would be called after the save, to reach the
        // banner.
        new MediaScanListener(activity, "/w.png", 1).onScanCompleted("/w.png", Uri.parse("file:///w.png"));
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str00f8));
    }

    @Test
    public void saveNeedsTextThenAPicture() {
        PictureWaterActivity activity = start();
        save(activity);
        // The first save, made without text, sets the str022d error on the input layout.
        assertEquals(activity.getString(R.string.str022d), String.valueOf(activity.textInputLayout.getError()));
        activity.textInputEditText.setText("a");
        // Typing turns the error off. The second save then fails on the missing picture with the
        // str0212 banner.
        assertFalse(activity.textInputLayout.isErrorEnabled());
        save(activity);
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str0212));
    }
}
