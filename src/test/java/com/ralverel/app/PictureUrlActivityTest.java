/*
 * Opens PictureUrlActivity and presses button2 with no picture chosen, expecting an error banner
 * and no dialog.
 */
package com.ralverel.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ui.alert.DialogViews;

// A picked picture's path stops at FileUtils.getPath's hidden URI scheme names; the upload at the hidden HTTP method.
@RunWith(RobolectricTestRunner.class)
public class PictureUrlActivityTest {
    @Test
    public void uploadWithoutAPictureShowsTheErrorBanner() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PictureUrlActivity.class);
        PictureUrlActivity activity = Robolectric.buildActivity(PictureUrlActivity.class, intent).setup().get();
        activity.button2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        boolean banner = false;
        // Unlike bannerShows, this scans every decor child for a DialogViews instance, so the
        // banner's position among the children does not matter.
        for (int i = 0; i < decor.getChildCount(); i++) {
            banner |= decor.getChildAt(i) instanceof DialogViews;
        }
        assertTrue(banner);
        // No dialog of any kind may have been shown by the click.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
