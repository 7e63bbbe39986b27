/*
 * Builds VideoDetailsActivity with the extras a search result supplies and expects setup to end in
 * a StringIndexOutOfBoundsException. Any change that lets setup complete will make this test fail.
 */
package com.ralverel.app;

import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailsActivityTest {
    // as VideoSearchActivity opens a result: three extras under hidden keys that are all ""
    @Test
    public void detailsStopAtTheToolbarsHiddenColour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailsActivity.class);
        intent.putExtra("", "cover.jpg");
        intent.putExtra("", "Film");
        intent.putExtra("", "http://127.0.0.1:1/detail");
        // assertThrows wraps the whole setup chain, so the exception may come from create, start
        // or resume.
        assertThrows(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(VideoDetailsActivity.class, intent).setup());
    }
}
