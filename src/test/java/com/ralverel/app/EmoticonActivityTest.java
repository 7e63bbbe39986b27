/*
 * Checks that the emoticon screen requests its list on start, showing the shared DialogUtils
 * loading dialog over an empty adapter. The action button must then start another request with a
 * new loading dialog.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.color2.DialogUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class EmoticonActivityTest {
    @Test
    public void listIsRequestedOnStartAndAgainFromAction() {
        Context context = RuntimeEnvironment.getApplication();
        EmoticonActivity activity = Robolectric.buildActivity(EmoticonActivity.class,
                new Intent(context, EmoticonActivity.class)).setup().get();
        // the list URL is hidden (""), so the request stops there and the loading dialog stays up
        AlertDialog first = DialogUtils.loadingDialog;
        assertTrue(first.isShowing());
        assertEquals(0, activity.rv.getAdapter().getItemCount());
        activity.fab.performClick();
        // assertNotSame compares references, so the dialog must be a new object and not the first
        // one shown again.
        assertNotSame(first, DialogUtils.loadingDialog);
        assertTrue(DialogUtils.loadingDialog.isShowing());
    }
}
