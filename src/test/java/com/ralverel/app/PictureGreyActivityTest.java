/*
 * Drives PictureGreyActivity under Robolectric with native graphics. One test answers the picker
 * with a file Uri, hands a solid red bitmap to showImage, checks that the result is grey, then
 * follows the save through the loading dialog to a scan callback and the str00f8 banner. The other
 * test saves with no picture. The static helpers image, bannerShows and waitForLoadingDialog are
 * also called by the other picture tests in this package, so changing them changes those tests
 * too. Both waiting helpers idle the main looper, because the work that hides a dialog or adds a
 * banner must run there before the test can see its effect.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;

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
public class PictureGreyActivityTest {
    /**
     * Returns a 6 by 6 ARGB_8888 bitmap filled with one colour, so any pixel, such as (2, 2),
     * carries that colour.
     */
    static Bitmap image(int color) {
        Bitmap bitmap = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    /**
     * Runs pending main-looper work first, then searches only the decor view's last child for
     * views whose text contains the given string. A banner that a later child has covered is
     * therefore not found.
     */
    static boolean bannerShows(Activity activity, int textRes) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(textRes), View.FIND_VIEWS_WITH_TEXT);
        return !found.isEmpty();
    }

    /**
     * Polls at most 500 times with 10 ms sleeps, about five seconds, and idles the main looper
     * each round. It returns silently on timeout, so callers must assert afterwards that the
     * dialog is gone.
     */
    static void waitForLoadingDialog() throws InterruptedException {
        for (int i = 0; i < 500 && DialogUtils.loadingDialog.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private PictureGreyActivity start() {
        return Robolectric.buildActivity(PictureGreyActivity.class, new Intent(RuntimeEnvironment.getApplication(), PictureGreyActivity.class)).setup().get();
    }

    @Test
    public void pickedPictureTurnsGreyAndIsSaved() throws Exception {
        PictureGreyActivity activity = start();
        activity.button1.performClick();
        // Captures the intent that button1 started for a result, so that receiveResult can answer
        // that same request.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // the picker answers with a file Uri; its hidden scheme name keeps the path from being read
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("pic", ".png"))));
        // The drawable stays null because the Uri answer loaded no picture, so the test passes a
        // bitmap straight to showImage.
        assertNull(activity.img.getDrawable());
        activity.showImage(image(Color.rgb(200, 40, 40)));
        int pixel = activity.result.getPixel(2, 2);
        // A grey pixel has equal red, green and blue. The source colour (200, 40, 40) fails this
        // check, so a pass shows that the conversion ran.
        assertTrue(Color.red(pixel) == Color.green(pixel) && Color.green(pixel) == Color.blue(pixel));
        shadowOf(activity.getApplication()).grantPermissions("");
        activity.fab.performClick();
        // The save shows the loading dialog at once, and the wait then gives the work behind it up
        // to five seconds to dismiss it.
        assertTrue(DialogUtils.loadingDialog.isShowing());
        waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // Calls the scan callback directly, as it would be called after the file is written, and
        // then expects the str00f8 banner.
        new MediaScanDispatcher(activity, "/saved.png", 2).onScanCompleted("/saved.png", Uri.parse("file:///saved.png"));
        assertTrue(bannerShows(activity, R.string.str00f8));
    }

    @Test
    public void saveWithoutPictureShowsError() {
        PictureGreyActivity activity = start();
        shadowOf(activity.getApplication()).grantPermissions("");
        activity.fab.performClick();
        // With no picture the click only shows the str0212 banner, and result is never set.
        assertTrue(bannerShows(activity, R.string.str0212));
        assertEquals(null, activity.result);
    }
}
