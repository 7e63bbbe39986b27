/*
 * Starts IptvActivity and, once the main looper has drained, checks that its own adapter field is
 * the one attached to rv and holds no channels.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class IptvActivityTest {
    @Test
    public void channelListStopsAtItsHiddenAddress() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IptvActivity.class);
        IptvActivity activity = Robolectric.buildActivity(IptvActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame compares identity, so an adapter swapped in later would fail even if it were
        // also empty.
        assertSame(activity.adapter, activity.rv.getAdapter());
        assertEquals(0, activity.adapter.getItemCount());
    }
}
