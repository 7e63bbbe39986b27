/*
 * Opens BrowserActivity with a page address and drives the WebView through its Robolectric shadow.
 * The tests cover loading and the page title, the reload and open-elsewhere menu items, and the
 * back key, which goes back in history while the page has any and otherwise finishes the activity.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class BrowserActivityTest {
    /**
     * Port 1 on the local machine; the shadow WebView only records the address, so nothing has to
     * answer.
     */
    private static final String PAGE = "http://127.0.0.1:1/page";

    private BrowserActivity start() {
        // the list screens put the address under a hidden extra key, "" here
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrowserActivity.class);
        intent.putExtra("", PAGE);
        return Robolectric.buildActivity(BrowserActivity.class, intent).setup().get();
    }

    /**
     * Finds the WebView by position: the second child of root is a frame, and the WebView is that
     * frame's first child. A change to that layout order breaks this lookup.
     */
    private static WebView webView(BrowserActivity activity) {
        ViewGroup frame = (ViewGroup) activity.root.getChildAt(1);
        return (WebView) frame.getChildAt(0);
    }

    @Test
    public void loadsThePageAndShowsItsTitleAndRefreshes() {
        BrowserActivity activity = start();
        ShadowWebView web = shadowOf(webView(activity));
        assertEquals(PAGE, web.getLastLoadedUrl());
        // The title reaches the toolbar through the activity's WebChromeClient, which the shadow
        // exposes.
        web.getWebChromeClient().onReceivedTitle(webView(activity), "Page title");
        assertEquals("Page title", activity.toolbar.getTitle().toString());
        // The menu item with id 0 must reload the page exactly once.
        activity.onOptionsItemSelected(new RoboMenuItem(0));
        assertEquals(1, web.getReloadInvocations());
    }

    @Test
    public void openElsewhereSendsThePageAddress() {
        BrowserActivity activity = start();
        // the action of the intent is hidden (""); the page address goes as its data
        activity.onOptionsItemSelected(new RoboMenuItem(2));
        // The item with id 2 starts an intent whose data is the loaded page address.
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Uri.parse(PAGE), sent.getData());
    }

    @Test
    public void backGoesThroughHistoryThenCloses() {
        BrowserActivity activity = start();
        ShadowWebView web = shadowOf(webView(activity));
        // While the page has history, back goes back once and the activity stays. Once there is no
        // history left, back finishes the activity.
        web.setCanGoBack(true);
        activity.onBackPressed();
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());
        web.setCanGoBack(false);
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
