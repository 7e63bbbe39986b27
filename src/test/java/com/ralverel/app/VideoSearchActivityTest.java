/*
 * Checks VideoSearchActivity's search button. With text, the click shows the shared loading dialog
 * and leaves the result list without an adapter. With an empty field, the click sets the field's
 * error, and typing afterwards removes it.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;

@RunWith(RobolectricTestRunner.class)
public class VideoSearchActivityTest {
    private VideoSearchActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoSearchActivity.class);
        return Robolectric.buildActivity(VideoSearchActivity.class, intent).setup().get();
    }

    @Test
    public void searchShowsLoadingAndStopsAtItsHiddenColour() {
        VideoSearchActivity activity = start();
        activity.textInputEditText.setText("film");
        activity.fab.performClick();
        // DialogUtils.loadingDialog is a static field, so this reads the dialog that the click
        // just showed. The null adapter shows that no results were ever bound.
        assertTrue(DialogUtils.loadingDialog.isShowing());
        assertNull(activity.rv.getAdapter());
    }

    @Test
    public void emptyQueryShowsErrorAndTypingClearsIt() {
        VideoSearchActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str022c), activity.textInputLayout.getError().toString());
        // setText fires the field's text watcher, and that alone clears the error, with no second
        // click needed.
        activity.textInputEditText.setText("f");
        assertNull(activity.textInputLayout.getError());
    }
}
