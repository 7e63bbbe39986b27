/*
 * Starts VipVideoBrowserActivity with an episode page address. Setup must load exactly that URL in
 * its web view, with JavaScript switched on.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VipVideoBrowserActivityTest {
    // as VideoDetailsActivity opens an episode that is no direct video: the page URL under a hidden key ("")
    @Test
    public void episodePageOpensInTheWebView() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VipVideoBrowserActivity.class);
        intent.putExtra("", "http://127.0.0.1:1/episode.html");
        VipVideoBrowserActivity activity = Robolectric.buildActivity(VipVideoBrowserActivity.class, intent).setup().get();
        // getLastLoadedUrl is read from the WebView shadow, so no page is fetched and the address
        // only has to match.
        assertEquals("http://127.0.0.1:1/episode.html", shadowOf(activity.webview).getLastLoadedUrl());
        assertTrue(activity.webview.getSettings().getJavaScriptEnabled());
    }
}
