/*
 * Builds PowerActivity through the full create, start and resume cycle with HiddenColorShadow
 * installed, then checks that the screen is still waiting: the shared loading dialog is showing
 * and the list has no adapter.
 */
package com.ralverel.app;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.color2.DialogUtils;

// Starts past the loading dialog's hidden colour; the list request then stops at the hidden address.
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class PowerActivityTest {
    @Test
    public void opensWaitingForTheList() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PowerActivity.class);
        PowerActivity activity = Robolectric.buildActivity(PowerActivity.class, intent).setup().get();
        // The sleep gives work from another thread time to reach the main looper, and the idle
        // runs it, so the checks see the screen after its start-up work has landed.
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(DialogUtils.loadingDialog.isShowing());
        // A null adapter means no list result has been bound yet.
        assertNull(activity.rv.getAdapter());
    }
}
