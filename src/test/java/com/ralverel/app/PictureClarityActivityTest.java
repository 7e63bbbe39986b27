/*
 * Tests PictureClarityActivity's level stretch under native graphics, with HiddenColorShadow
 * registered. showImage processes the bitmap on another thread, so the test polls until the result
 * is shown and then checks pixel values. It then saves and feeds a completed media scan to
 * ColorPictureScanListener to see the success banner, using helpers from PictureGreyActivityTest.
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
import app.listeners.ColorPictureScanListener;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HiddenColorShadow.class)
public class PictureClarityActivityTest {
    private PictureClarityActivity start() {
        return Robolectric.buildActivity(PictureClarityActivity.class, new Intent(RuntimeEnvironment.getApplication(), PictureClarityActivity.class)).setup().get();
    }

    @Test
    public void levelsAreStretchedToTheChannelMaximaInTheBackgroundThenSaved() throws Exception {
        PictureClarityActivity activity = start();
        // Every pixel is (50, 25, 100) except (0, 0), which is (100, 50, 200), so the channel
        // maxima are 100, 50 and 200.
        Bitmap bitmap = PictureGreyActivityTest.image(Color.rgb(50, 25, 100));
        bitmap.setPixel(0, 0, Color.rgb(100, 50, 200));
        activity.showImage(bitmap);
        // Polls up to 200 times at 10 ms while the image view has no drawable, idling each time so
        // the worker's result can be delivered.
        for (int i = 0; i < 200 && activity.img.getDrawable() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Each channel is scaled by 255 over its maximum and truncated: 50·255/100, 25·255/50 and
        // 100·255/200 all equal 127.5, which gives 127.
        assertEquals(Color.rgb(127, 127, 127), activity.result.getPixel(3, 3));
        // The pixel that holds every maximum maps to 255 in each channel, which is white.
        assertEquals(Color.WHITE, activity.result.getPixel(0, 0));
        shadowOf(activity.getApplication()).grantPermissions("");
        activity.fab.performClick();
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // The listener is called directly instead of through a scan, with the path and URI a
        // finished scan would report.
        new ColorPictureScanListener(activity, "/c.png", 1).onScanCompleted("/c.png", Uri.parse("file:///c.png"));
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str00f8));
    }

    @Test
    public void saveBeforeAnyPictureShowsError() {
        PictureClarityActivity activity = start();
        shadowOf(activity.getApplication()).grantPermissions("");
        activity.fab.performClick();
        // Without a picture, saving shows str0212 instead.
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str0212));
    }
}
