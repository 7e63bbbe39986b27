/*
 * Checks PictureHideActivity. A flat grey picture becomes white pixels whose alpha equals its grey
 * level, and that result is then saved behind the loading dialog. Pressing hide or save with no
 * picture shows the str0212 banner.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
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

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HiddenColorShadow.class)
public class PictureHideActivityTest {
    private PictureHideActivity start() {
        PictureHideActivity activity = Robolectric.buildActivity(PictureHideActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureHideActivity.class)).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("");
        return activity;
    }

    @Test
    public void hiddenPictureIsWhiteWithItsBrightnessAsAlphaAndIsSaved() throws Exception {
        PictureHideActivity activity = start();
        activity.button2.performClick();
        // button2 opens the picker under REQ_CD_IMAGE, and the picture itself is then supplied
        // through showImage.
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        activity.showImage(PictureGreyActivityTest.image(Color.rgb(100, 100, 100)));
        activity.button1.performClick();
        // result may be set only after the click returns, so this polls it for up to 2 seconds
        // (200 rounds of 10 ms) without idling, then idles once to run anything that was posted.
        for (int i = 0; i < 200 && activity.result == null; i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        // All three channels are 100, so any weighting of them gives 100, and the expected pixel
        // is white with alpha 100.
        assertEquals(Color.argb(100, 255, 255, 255), activity.result.getPixel(1, 1));
        activity.fab.performClick();
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }

    @Test
    public void hideOrSaveWithoutPictureShowsError() {
        PictureHideActivity activity = start();
        // Each bannerShows call inspects the decor's last child after its own click, so the two
        // actions are checked separately.
        activity.button1.performClick();
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str0212));
        activity.fab.performClick();
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str0212));
    }
}
