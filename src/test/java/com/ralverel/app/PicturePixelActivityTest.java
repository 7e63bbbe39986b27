/*
 * Checks PicturePixelActivity. A 64 by 64 checkerboard is pixelated into block averages, and the
 * result is then saved behind the loading dialog. Pixelating with no picture shows the str0212
 * banner and leaves result null.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HiddenColorShadow.class)
public class PicturePixelActivityTest {
    private PicturePixelActivity start() {
        PicturePixelActivity activity = Robolectric.buildActivity(PicturePixelActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PicturePixelActivity.class)).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("");
        return activity;
    }

    @Test
    public void pixelateAveragesEachBlockAndSavesTheMosaic() throws Exception {
        PicturePixelActivity activity = start();
        activity.button2.performClick();
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        // Pixels with even x + y are black and the rest are (200, 100, 50). Any block with an even
        // side therefore holds as many black pixels as coloured ones, so its average is half the
        // colour: 200/2, 100/2, 50/2 gives (100, 50, 25).
        for (int i = 0; i < 64 * 64; i++) {
            bitmap.setPixel(i % 64, i / 64, (i % 64 + i / 64) % 2 == 0 ? Color.BLACK : Color.rgb(200, 100, 50));
        }
        activity.showImage(bitmap);
        activity.button1.performClick();
        // result is read right after the click, so the pixelation completes before performClick
        // returns. Both the corner and (61, 3) must hold the half-colour average.
        assertEquals(Color.rgb(100, 50, 25), activity.result.getPixel(0, 0));
        assertEquals(Color.rgb(100, 50, 25), activity.result.getPixel(61, 3));
        // The dialog is still showing after the click, so the work behind it goes on after
        // performClick returns; the wait gives that work up to five seconds.
        assertTrue(DialogUtils.loadingDialog.isShowing());
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }

    @Test
    public void pixelateWithoutPictureShowsError() {
        PicturePixelActivity activity = start();
        activity.button1.performClick();
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str0212));
        assertNull(activity.result);
    }
}
