/*
 * Checks PictureCompressActivity's buttons and its CompressConfig helper. button2 must start a
 * picker for REQ_CD_IMAGE, and the toolbar's navigation button must finish the activity. button1
 * with no picture chosen must show str0212 in the newest view of the window. CompressConfig is
 * filled field by field before compress(File) runs. compress then writes a JPEG into
 * destinationDirectoryPath, or returns null when that folder cannot be made.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class PictureCompressActivityTest {
    private PictureCompressActivity start() {
        return Robolectric.buildActivity(PictureCompressActivity.class, new Intent(RuntimeEnvironment.getApplication(), PictureCompressActivity.class)).setup().get();
    }

    @Test
    public void pickButtonOpensThePickerAndNavigationGoesBack() {
        PictureCompressActivity activity = start();
        activity.button2.performClick();
        // The request code must equal the activity's own constant, so its result handler can match
        // the reply to this launch.
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The navigation icon is an ImageButton child of the toolbar, so clicking each ImageButton
        // reaches it without knowing its id.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void compressWithoutPictureShowsError() {
        PictureCompressActivity activity = start();
        activity.button1.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // As in the other tests, only the decor view's last child, the view added most recently,
        // is searched for the message.
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(R.string.str0212), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }

    @Test
    public void compressWritesAJpegOfTheGivenSize() throws Exception {
        PictureCompressActivity activity = start();
        File source = new File(activity.getCacheDir(), "in.png");
        // A 40 by 30 red bitmap saved as PNG into the cache directory is the source picture.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(source)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        PictureCompressActivity.CompressConfig config = new PictureCompressActivity.CompressConfig(activity);
        // The bounds equal the source size, so the decoded 40 by 30 result shows the size passes
        // through compress unchanged.
        config.maxWidth = 40;
        config.maxHeight = 30;
        config.quality = 50;
        config.destinationDirectoryPath = new File(activity.getCacheDir(), "out").getPath();
        // The result keeps this base name and gets a "jpeg" ending, which the assertion below
        // checks.
        config.fileName = "in";
        File result = config.compress(source);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // decodeFile fills outWidth and outHeight in the options, which are read here, not the
        // returned bitmap.
        BitmapFactory.decodeFile(result.getPath(), options);
        assertTrue(result.getName().endsWith("jpeg") && result.length() > 0);
        assertEquals(40, options.outWidth);
        assertEquals(30, options.outHeight);
    }

    @Test
    public void compressIntoAFolderThatCannotBeMadeGivesNoFile() throws Exception {
        PictureCompressActivity activity = start();
        File blocker = new File(activity.getCacheDir(), "blocker");
        // A plain file named blocker takes the place of a folder, so blocker/out cannot be created
        // as a directory and compress must return null instead of throwing.
        assertTrue(blocker.createNewFile());
        PictureCompressActivity.CompressConfig config = new PictureCompressActivity.CompressConfig(activity);
        config.destinationDirectoryPath = new File(blocker, "out").getPath();
        config.fileName = "in";
        assertNull(config.compress(new File(activity.getCacheDir(), "in.png")));
    }
}
