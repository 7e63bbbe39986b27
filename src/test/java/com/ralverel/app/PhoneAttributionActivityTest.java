/*
 * Tests PhoneAttributionActivity's number field. An empty number gives the str021c error, which
 * typing clears, and a typed number is sent off without any error while the result view stays
 * empty.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class PhoneAttributionActivityTest {
    private PhoneAttributionActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneAttributionActivity.class);
        return Robolectric.buildActivity(PhoneAttributionActivity.class, intent).setup().get();
    }

    @Test
    public void emptyNumberShowsErrorAndTypingClearsIt() {
        PhoneAttributionActivity activity = start();
        // With an empty field the button only sets the error.
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str021c), activity.textInputLayout.getError().toString());
        activity.textInputEditText.setText("13800138000");
        assertNull(activity.textInputLayout.getError());
    }

    @Test
    public void aNumberIsAskedForUnderTheHiddenLookupAddress() throws Exception {
        PhoneAttributionActivity activity = start();
        activity.textInputEditText.setText("13800138000");
        activity.fab.performClick();
        // The lookup runs off the main thread, so 200 ms of real time lets it finish before idle
        // delivers whatever it posts back.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        // the lookup address is a hidden string (""), so the bare number is no URL and nothing comes back
        assertNull(activity.textInputLayout.getError());
        assertEquals("", activity.textView.getText().toString());
    }
}
