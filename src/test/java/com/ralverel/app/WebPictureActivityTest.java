/*
 * Covers WebPictureActivity's search button. Text that contains an address shows the loading
 * dialog, yet no picture list is bound. An empty field gets the str0235 error, and typing clears
 * it.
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
import org.robolectric.annotation.Config;

import app.color2.DialogUtils;

import com.edou.toolschenzhi.R;

// The request stops at the loading dialog's hidden background colour; past it, at getUrl's hidden pattern (""),
// which takes no address out of the typed text.
@RunWith(RobolectricTestRunner.class)
public class WebPictureActivityTest {
    private WebPictureActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebPictureActivity.class);
        return Robolectric.buildActivity(WebPictureActivity.class, intent).setup().get();
    }

    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void typedPageWaitsWithNoAddressTakenOut() {
        WebPictureActivity activity = start();
        // The address follows other words, so the screen must find it inside the text rather than
        // use the whole field.
        activity.textInputEditText.setText("see http://127.0.0.1:8080/page");
        activity.fab.performClick();
        assertTrue(DialogUtils.loadingDialog.isShowing());
        // The null adapter means no picture list was ever built from a page.
        assertNull(activity.rv.getAdapter());
    }

    @Test
    public void emptyFieldShowsErrorAndTypingClearsIt() {
        WebPictureActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str0235), activity.textInputLayout.getError().toString());
        // Typing fires the field's watcher, which removes the error without another click.
        activity.textInputEditText.setText("http://127.0.0.1/a");
        assertNull(activity.textInputLayout.getError());
    }
}
