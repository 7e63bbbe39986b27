/*
 * Checks PingActivity's host input. Pressing fab with an empty host, or with a host that carries
 * an option or spaces, sets the str0235 error on the input layout, and typing clears that error.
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

// A valid host goes on to the loading dialog, whose hidden background colour stops the ping.
@RunWith(RobolectricTestRunner.class)
public class PingActivityTest {
    private PingActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PingActivity.class);
        return Robolectric.buildActivity(PingActivity.class, intent).setup().get();
    }

    @Test
    public void emptyHostShowsErrorAndTypingClearsIt() {
        PingActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str0235), activity.textInputLayout.getError().toString());
        // A text change alone clears the error, before any further press.
        activity.textInputEditText.setText("127.0.0.1");
        assertNull(activity.textInputLayout.getError());
    }

    @Test
    public void optionsAndSpacesAreRefusedAsHost() {
        PingActivity activity = start();
        // One host starts with a dash and the other has an option after a space; both must produce
        // the same error.
        for (String host : new String[]{"-f 127.0.0.1", "127.0.0.1 -s 65000"}) {
            activity.textInputEditText.setText(host);
            activity.fab.performClick();
            assertEquals(activity.getString(R.string.str0235), activity.textInputLayout.getError().toString());
        }
    }
}
