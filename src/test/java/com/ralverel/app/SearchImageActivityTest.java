/*
 * Checks that SearchImageActivity's fab starts a picture chooser for a result, tagged with the
 * activity's own REQ_CD_IMAGE so the returned result can be matched to it.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

// Starts past the web view's hidden indicator colour; a picked picture's path then stops at FileUtils.getPath's
// hidden URI scheme names, before the upload.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class SearchImageActivityTest {
    @Test
    public void fabOpensThePictureChooser() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchImageActivity.class);
        SearchImageActivity activity = Robolectric.buildActivity(SearchImageActivity.class, intent).setup().get();
        activity.fab.performClick();
        // Robolectric records the start instead of launching anything, so the recorded
        // IntentForResult is read back. It is null if fab started nothing, and the next line would
        // then fail.
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(activity.REQ_CD_IMAGE, started.requestCode);
    }
}
