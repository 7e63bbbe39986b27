/*
 * Runs AvatarMakeActivity from picking a picture through saving it. The test starts both picker
 * requests, returns one picture to the first, saves through the menu and waits for the loading
 * dialog to close. It then triggers the media scan callback and checks for the result banner.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;
import app.listeners.MediaScanDispatcher;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class AvatarMakeActivityTest {
    @Test
    public void bothPicturesArePickedAndTheFramedAvatarIsSaved() throws Exception {
        AvatarMakeActivity activity = Robolectric.buildActivity(AvatarMakeActivity.class, new Intent(RuntimeEnvironment.getApplication(), AvatarMakeActivity.class)).setup().get();
        // button1 starts a picker for a result. Its intent is kept so the picture can be sent back
        // to that request.
        activity.button1.performClick();
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        activity.button2.performClick();
        assertEquals(activity.REQ_CD_IMAGE1, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // A temporary empty .png file acts as the picked picture; after this result the preview
        // layout must be visible.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(File.createTempFile("pic", ".png"))));
        assertEquals(View.VISIBLE, activity.layout.getVisibility());
        // Only the title is set on the menu item, str00f5, which is enough for
        // onOptionsItemSelected to start the save.
        RoboMenuItem save = new RoboMenuItem();
        save.setTitle(activity.getString(R.string.str00f5));
        activity.onOptionsItemSelected(save);
        assertTrue(DialogUtils.loadingDialog.isShowing());
        PictureGreyActivityTest.waitForLoadingDialog();
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // Calls the scan-completed callback directly with made-up paths, so the banner str00f8 can
        // be checked without a real media scan.
        new MediaScanDispatcher(activity, "/a.png", 0).onScanCompleted("/a.png", Uri.parse("file:///a.png"));
        assertTrue(PictureGreyActivityTest.bannerShows(activity, R.string.str00f8));
    }
}
