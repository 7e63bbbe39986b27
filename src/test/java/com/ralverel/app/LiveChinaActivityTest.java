/*
 * Starts LiveChinaActivity under Robolectric and checks that setting it up ends in a
 * StringIndexOutOfBoundsException.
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
public class LiveChinaActivityTest {
    @Test
    public void channelListStopsAtTheLoadingDialogsHiddenColour() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LiveChinaActivity.class);
        // setup() runs onCreate, onStart and onResume in turn, so the exception may come from any
        // of them.
        assertThrows(StringIndexOutOfBoundsException.class, () -> Robolectric.buildActivity(LiveChinaActivity.class, intent).setup());
    }
}
