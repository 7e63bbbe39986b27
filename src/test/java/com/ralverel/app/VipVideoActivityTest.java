/*
 * Checks VipVideoActivity's link buttons. button1 fills the field from the clipboard, and button2
 * opens VipVideoBrowserActivity with the link as an extra. button3 starts an activity with the
 * link as its data, and button4 clears the field, so the two open buttons then only show an error.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class VipVideoActivityTest {
    /**
     * The link is only compared inside intents and is never loaded by these tests, so it just has
     * to look like a page address.
     */
    private static final String LINK = "http://127.0.0.1:1/play/7.html";

    private VipVideoActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipVideoActivity.class);
        return Robolectric.buildActivity(VipVideoActivity.class, intent).setup().get();
    }

    @Test
    public void pastedLinkOpensThroughTheParserInTheBrowserScreen() {
        VipVideoActivity activity = start();
        // The clip must already be in place when button1 reads the clipboard.
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("link", LINK));
        activity.button1.performClick();
        activity.button2.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(VipVideoBrowserActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(LINK, started.getStringExtra(""));
        activity.button3.performClick();
        // Unlike button2, button3 puts the link into the intent's data URI, not into an extra.
        assertEquals(LINK, shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void clearedLinkShowsErrorAndOpensNothing() {
        VipVideoActivity activity = start();
        activity.textInputEditText.setText(LINK);
        // button4 empties the field typed above, so both open clicks that follow take the
        // empty-field branch.
        activity.button4.performClick();
        ShadowActivity shadow = shadowOf(activity);
        activity.button2.performClick();
        activity.button3.performClick();
        assertEquals(activity.getString(R.string.str022c), activity.textInputLayout.getError().toString());
        // A null next-started intent means neither open button started anything.
        assertNull(shadow.getNextStartedActivity());
    }
}
