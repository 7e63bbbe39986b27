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

@RunWith(RobolectricTestRunner.class)
public class WebCodeActivityTest {
    @Test
    public void emptyAddressShowsErrorAndTypingClearsIt() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCodeActivity.class);
        WebCodeActivity activity = Robolectric.buildActivity(WebCodeActivity.class, intent).setup().get();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str0235), activity.textInputLayout.getError().toString());
        activity.textInputEditText.setText("http://127.0.0.1/");
        assertNull(activity.textInputLayout.getError());
    }
}
