/*
 * Robolectric test that launches ZhiboActivity with a room-list intent and expects its setup to
 * fail with a StringIndexOutOfBoundsException.
 */
package com.ralverel.app.yellow;

import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ZhiboActivityTest {
    // as YellowActivity opens a room list: title and URL under hidden keys that are both ""
    @Test
    public void roomListStopsAtTheLoadingDialogsHiddenColour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ZhiboActivity.class);
        intent.putExtra("", "Rooms");
        // Both extras share one key, so this put replaces the title and the activity receives only
        // the URL under it.
        intent.putExtra("", "http://127.0.0.1:1/rooms");
        // setup() drives the activity from creation through resume; assertThrows passes only if
        // that throws StringIndexOutOfBoundsException, and fails on any other exception or none.
        assertThrows(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(ZhiboActivity.class, intent).setup());
    }
}
