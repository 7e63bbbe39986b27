/*
 * Tests PictureBlurActivity's toolbar and buttons. Picking a picture starts an activity for result
 * with REQ_CD_IMAGE, the toolbar's navigation button finishes the activity, and saving without a
 * picture shows the str0212 message in the newest view of the decor.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class PictureBlurActivityTest {
    private PictureBlurActivity start() {
        return Robolectric.buildActivity(PictureBlurActivity.class, new Intent(RuntimeEnvironment.getApplication(), PictureBlurActivity.class)).setup().get();
    }

    @Test
    public void pickButtonOpensThePickerAndNavigationGoesBack() {
        PictureBlurActivity activity = start();
        activity.button1.performClick();
        // Robolectric records started activities instead of launching them, and the request code
        // identifies the image pick.
        assertEquals(activity.REQ_CD_IMAGE, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        // The navigation icon is the toolbar's ImageButton child and has no id to look it up by,
        // so the children are scanned by type.
        for (int i = 0; i < activity.toolbar.getChildCount(); i++) {
            if (activity.toolbar.getChildAt(i) instanceof ImageButton) {
                activity.toolbar.getChildAt(i).performClick();
            }
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void saveWithoutPictureShowsError() {
        PictureBlurActivity activity = start();
        shadowOf(activity.getApplication()).grantPermissions("");
        activity.button2.performClick();
        // Idle runs posted work so that the message view is attached before the search.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // The message is the decor view's last child, and exactly one view inside it must show
        // str0212.
        decor.getChildAt(decor.getChildCount() - 1).findViewsWithText(found, activity.getString(R.string.str0212), View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
    }
}
