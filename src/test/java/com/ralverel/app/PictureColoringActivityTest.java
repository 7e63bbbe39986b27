/*
 * Tests PictureColoringActivity under native graphics. The pick button asks for an image, and
 * showImage lifts each channel by a fixed offset so that its brightest value becomes 255. Saving
 * ends with MediaScanDispatcher reporting success. Unlike the clarity filter, the result is ready
 * as soon as showImage returns, so no polling is needed.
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;
import app.listeners.MediaScanDispatcher;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = HiddenColorShadow.class)
public class PictureColoringActivityTest {
    @Test
    public void eachChannelIsLiftedUntilItsBrightestReachesWhiteAndTheResultIsSaved() throws Exception {
        PictureColoringActivity activity = Robolectric.buildActivity(PictureColoringActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PictureColoringActivity.class)).setup().get();
        activity.button1.performClick();
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The channel maxima are 100, 50 and 200 from pixel (0, 0), so the offsets are 155, 205
        // and 55.
        Bitmap bitmap = PictureGreyActivityTest.image(Color.rgb(50, 25, 100));
        bitmap.setPixel(0, 0, Color.rgb(100, 50, 200));
        activity.showImage(bitmap);
        assertEquals(Color.rgb(255, 255, 255), activity.result.getPixel(0, 0));
        // Adding those offsets to (50, 25, 100) gives (205, 230, 155), so the values are shifted,
        // not scaled.
        assertEquals(Color.rgb(205, 230, 155), activity.result.getPixel(3, 3));
        shadowOf(activity.getApplication()).grantPermissions("");
        activity.fab.performClick();
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // The dispatcher is called as a finished scan would call it, and it must show str00f8.
        new MediaScanDispatcher(activity, "/c.png", 1).onScanCompleted("/c.png", Uri.parse("file:///c.png"));
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str00f8));
    }
}
