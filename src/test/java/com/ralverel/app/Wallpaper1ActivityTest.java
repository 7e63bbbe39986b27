/*
 * Runs Wallpaper1Activity against locally served data. A PNG and a JSON list are served, the list
 * fills the recycler, and the dialog opened from a card either sets the picture as wallpaper or
 * saves it. The nested shadow catches the bitmap passed to WallpaperManager, so the set path can
 * be checked by its width. Helpers shared from other test classes serve the bytes, wait for list
 * items, watch for banners and wait on the loading dialog.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {HiddenColorShadow.class, Wallpaper1ActivityTest.WallpaperShadow.class})
public class Wallpaper1ActivityTest {
    // Robolectric's own wallpaper shadow needs a class that SDK 35 lacks: this one keeps the bitmap that is set.
    @Implements(WallpaperManager.class)
    public static class WallpaperShadow {
        /**
         * The field is static so the test can read it after the activity's call. It keeps the last
         * bitmap set until another call replaces it.
         */
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }
    }

    @Test
    public void categoryListsItsWallpapersAndTheDialogSetsOrSavesOne() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // An 8×8 bitmap gives a known width to check once the wallpaper has been set.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        String picture = Avatar1ActivityTest.serve(png.toByteArray());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Wallpaper1Activity.class);
        // the list address is a hidden base ("") plus the category extra, which here carries the whole address
        intent.putExtra("", Avatar1ActivityTest.serve("{\"\": [{\"\": \"" + picture + "\"}]}"));
        Wallpaper1Activity activity = Robolectric.buildActivity(Wallpaper1Activity.class, intent).setup().get();
        Avatar1ActivityTest.waitForItems(activity.rv);
        // The served list has one entry, so exactly one card must appear.
        assertEquals(1, activity.rv.getAdapter().getItemCount());
        // A click on cardview1 in the first row opens the dialog that offers set or save.
        activity.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview1).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button2 sets the wallpaper. The dialog closes at once, while the banner only appears
        // later, hence the polling loop below.
        dialog.findViewById(R.id.button2).performClick();
        assertFalse(dialog.isShowing());
        boolean set = false;
        // The loop checks up to 500 times at 10 ms apart, about five seconds, for the banner with
        // str00f8.
        for (int i = 0; i < 500 && !set; i++) {
            Thread.sleep(10);
            set = PictureGreyActivityTest.bannerShows(activity, R.string.str00f8);
        }
        assertTrue(set);
        assertEquals(8, WallpaperShadow.wallpaper.getWidth());
        shadowOf(activity.getApplication()).grantPermissions("");
        // The card is opened a second time, now with the permission granted, to try the save path.
        activity.rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cardview1).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.button1).performClick();
        // button1 saves the picture. It must show the loading dialog first, and that dialog must
        // be gone once the helper's wait ends.
        assertTrue(DialogUtils.loadingDialog.isShowing());
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
    }
}
