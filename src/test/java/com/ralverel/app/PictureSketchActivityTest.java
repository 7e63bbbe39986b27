/*
 * Runs PictureSketchActivity from the picker to a saved sketch. A grey picture with one black
 * pixel is turned into a sketch, shown in img and saved behind the loading dialog. A directly
 * called scan callback then brings up the str00f8 banner.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;
import app.listeners.PictureSketchScanListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HiddenColorShadow.class)
public class PictureSketchActivityTest {
    @Test
    public void pickedPictureBecomesASketchThatIsShownAndSaved() throws Exception {
        PictureSketchActivity activity = Robolectric.buildActivity(PictureSketchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureSketchActivity.class)).setup().get();
        // fab starts the picker under REQ_CD_IMAGE, and the picture is then supplied through
        // showImage.
        activity.fab.performClick();
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        shadowOf(activity.getApplication()).grantPermissions("");
        Bitmap bitmap = PictureGreyActivityTest.image(Color.rgb(90, 90, 90));
        bitmap.setPixel(3, 3, Color.BLACK);
        activity.showImage(bitmap);
        // img gets its drawable only once the sketch is ready, so this polls for up to 200 rounds
        // of 10 ms, idling the main looper each round.
        for (int i = 0; i < 200 && activity.img.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The flat grey (90, 90, 90) area becomes white, while the single black pixel at (3, 3)
        // stays black.
        assertEquals(Color.WHITE, activity.result.getPixel(0, 5));
        assertEquals(Color.BLACK, activity.result.getPixel(3, 3));
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // Calls the scan callback directly, as it would be called after the save, to reach the
        // banner.
        new PictureSketchScanListener(activity, "/s.png", 0).onScanCompleted("/s.png", Uri.parse("file:///s.png"));
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str00f8));
    }
}
