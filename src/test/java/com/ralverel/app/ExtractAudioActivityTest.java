/*
 * Checks the audio extraction screen. button2 starts a video picker for a result with request code
 * 101, and a file URI is returned as the picked video. button1 must then show the str0215 message
 * somewhere in the window. shows searches the view tree for it.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class ExtractAudioActivityTest {
    /**
     * Depth-first search that returns true at the first TextView whose whole text equals text,
     * recursing into every ViewGroup child. Partial matches don't count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void pickedVideoStopsAtTheHiddenUriSchemesAndExtractAsksForAVideo() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ExtractAudioActivity.class);
        ExtractAudioActivity activity = Robolectric.buildActivity(ExtractAudioActivity.class, start).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        activity.button2.performClick();
        // Returns the intent the activity launched together with its request code, which
        // receiveResult needs to route the answer.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(101, picker.requestCode);
        // Delivers RESULT_OK with the video URI to the activity's result callback, as the picker
        // would.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/clip.mp4")));
        activity.button1.performClick();
        // Draining the looper puts the message posted by the click into the view tree before the
        // search.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(activity.getWindow().getDecorView(), activity.getString(R.string.str0215)));
    }
}
