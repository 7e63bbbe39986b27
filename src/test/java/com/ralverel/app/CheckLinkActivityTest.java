/*
 * Drives the link-check screen through Robolectric to test its input validation. Clicking the
 * action button with an empty field puts the str0235 error on the text input layout, and typing
 * any text removes that error again.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

// The request itself stops at the loading dialog's hidden background colour (DialogUtils.showLoadingDialog).
@RunWith(RobolectricTestRunner.class)
public class CheckLinkActivityTest {
    @Test
    public void emptyFieldShowsErrorAndTypingClearsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckLinkActivity.class);
        // setup() runs create, start and resume, so the views and their listeners exist before the
        // click.
        CheckLinkActivity activity = Robolectric.buildActivity(CheckLinkActivity.class, intent).setup().get();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str0235), activity.textInputLayout.getError().toString());
        // The error clears on setText alone, so the activity reacts to text changes rather than
        // waiting for the next click.
        activity.textInputEditText.setText("http://127.0.0.1/a");
        assertNull(activity.textInputLayout.getError());
    }
}
