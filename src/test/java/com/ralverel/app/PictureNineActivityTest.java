/*
 * Checks PictureNineActivity. A picked picture is cut into nine tiles, which are shown in
 * ninePicImageViews and followed by the str00f8 banner. A 2 by 2 picture is refused with the
 * str01bf banner. The cutting is tracked through progressView, which waitUntilIdle polls until it
 * is no longer visible.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PictureNineActivityTest {
    private PictureNineActivity start() {
        return Robolectric.buildActivity(PictureNineActivity.class, new Intent(RuntimeEnvironment.getApplication(), PictureNineActivity.class)).setup().get();
    }

    /**
     * Polls up to 300 times with 10 ms sleeps, about three seconds, and idles the main looper each
     * round. It returns silently on timeout and leaves the decision to the assertions.
     */
    private static void waitUntilIdle(PictureNineActivity activity) throws InterruptedException {
        for (int i = 0; i < 300 && activity.progressView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void pictureIsCutIntoNineShownAndSaved() throws Exception {
        PictureNineActivity activity = start();
        activity.button1.performClick();
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        Bitmap bitmap = Bitmap.createBitmap(12, 9, Bitmap.Config.ARGB_8888);
        // Marks one pixel per tile. Tile i starts at x = 1 + (i % 3) * 3 and y = (i / 3) * 3, and
        // its marker sits one step further along each axis; for i = 5 that is (8, 4), with red
        // 100. The 12 by 9 picture is therefore expected to be cut from a 9 by 9 square starting
        // one column in, into 3 by 3 tiles.
        for (int i = 0; i < 9; i++) {
            bitmap.setPixel(1 + i % 3 * 3 + 1, i / 3 * 3 + 1, Color.rgb(i * 20, 0, 0));
        }
        activity.showImage(bitmap);
        waitUntilIdle(activity);
        for (int i = 0; i < 9; i++) {
            assertEquals(View.VISIBLE, activity.ninePicImageViews.get(i).getVisibility());
            // Each tile's (1, 1) pixel must carry that tile's own marker, which checks both the
            // order of the tiles and where each was cut.
            assertEquals(Color.rgb(i * 20, 0, 0), ((BitmapDrawable) activity.ninePicImageViews.get(i).getDrawable()).getBitmap().getPixel(1, 1));
        }
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str00f8));
    }

    @Test
    public void pictureTooSmallToCutShowsError() throws Exception {
        PictureNineActivity activity = start();
        activity.showImage(Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888));
        waitUntilIdle(activity);
        // The picture is too small to cut: the progress view is gone again, the str01bf banner
        // shows, and the first tile is left GONE.
        assertEquals(View.GONE, activity.progressView.getVisibility());
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str01bf));
        assertEquals(View.GONE, activity.ninePicImageViews.get(0).getVisibility());
    }
}
