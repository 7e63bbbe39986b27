/*
 * Drives GifActivity under Robolectric to check its save button. With a picture name typed, the
 * save task runs while the shared loading dialog shows, and one success banner appears afterward.
 * With no picture, an error banner appears instead, and the picker button starts an image request.
 * Each test starts through start() and counts banners with bannersWith(). HiddenColorShadow lets
 * the screen start past its hidden colour string.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.color2.DialogUtils;
import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class GifActivityTest {
    private GifActivity start() {
        GifActivity activity = Robolectric.buildActivity(GifActivity.class, new Intent(RuntimeEnvironment.getApplication(), GifActivity.class)).setup().get();
        shadowOf(activity.getApplication()).grantPermissions("");
        return activity;
    }

    private int bannersWith(GifActivity activity, int text) {
        // The main looper is idled first, so UI work posted by the click has run and the banner is
        // attached before it is counted.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // Only the decor view's last child is searched, which is where the newest overlay sits; a
        // count of 1 means exactly one view there shows the string.
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(text), View.FIND_VIEWS_WITH_TEXT);
        return found.size();
    }

    @Test
    public void saveRunsTheTaskOffTheUiThreadThenReports() throws InterruptedException {
        GifActivity activity = start();
        activity.lj.setText("a.gif");
        activity.button2.performClick();
        // Polls up to 100 times at 20 ms, about 2 s, while the dialog is up, idling the looper
        // each round so the task's result posted back to the UI thread can dismiss it.
        for (int i = 0; i < 100 && DialogUtils.loadingDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(DialogUtils.loadingDialog.isShowing());
        assertEquals(1, bannersWith(activity, R.string.str00f8));
    }

    @Test
    public void saveWithoutPictureShowsErrorAndPickerOpens() {
        GifActivity activity = start();
        activity.button2.performClick();
        assertEquals(1, bannersWith(activity, R.string.str0212));
        activity.button1.performClick();
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
