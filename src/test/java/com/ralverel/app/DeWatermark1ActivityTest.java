/*
 * Exercises DeWatermark1Activity's path from shared text to a playable video. The fab parses the
 * text, and the matched link loads into activity.webView. The page's HTML then comes back through
 * the web view's JavaScript bridge. A video tag found there sets video_url, shows linear1 and web,
 * and loads the video into the web view inside mAgentWeb. The helpers run in order: parse presses
 * the fab and waits for the load, then source plays the page's reply. The last tests cover a page
 * without a video, a bridge call with no callback set, and an empty input field.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import com.ralverel.app.widget.KWebView;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;
import app.media.AppUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class DeWatermark1ActivityTest {
    private DeWatermark1Activity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeWatermark1Activity.class);
        return Robolectric.buildActivity(DeWatermark1Activity.class, intent).setup().get();
    }

    /**
     * Polls up to 100 times at 20 ms apart, about 2 s in all, idling the main looper on each pass
     * so posted loads run. It returns quietly on timeout, which leaves the failing to the caller's
     * assertions.
     */
    private static void waitForLoad(ShadowWebView web, String url) throws InterruptedException {
        for (int i = 0; i < 100 && !url.equals(web.getLastLoadedUrl()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * The expected URL is taken from AppUtils.findMatch on the same text, so the wait tracks
     * whatever link the activity's own matching picks.
     */
    private static ShadowWebView parse(DeWatermark1Activity activity, String text) throws InterruptedException {
        activity.textInputEditText.setText(text);
        activity.fab.performClick();
        ShadowWebView web = shadowOf(activity.webView);
        waitForLoad(web, AppUtils.findMatch(text));
        return web;
    }

    /**
     * Calls the bridge object registered on activity.webView directly, as if the page's script had
     * handed its HTML back.
     */
    private static void source(DeWatermark1Activity activity, String html) {
        ((KWebView.JsBridge) shadowOf(activity.webView).getJavascriptInterface("")).getSource(html);
    }

    @Test
    public void sharedLinkIsLoadedAndTheVideoInThePageIsShown() throws Exception {
        DeWatermark1Activity activity = start();
        String text = "look http://127.0.0.1:1/v/abc";
        ShadowWebView web = parse(activity, text);
        // the link pattern is a hidden string: the page loaded is what it finds
        assertEquals(AppUtils.findMatch(text), web.getLastLoadedUrl());
        // The src holds "&amp;" while the expected URL below holds "&", so the activity must
        // unescape HTML entities before it stores video_url.
        source(activity, "<video class=\"v\" src=\"http://127.0.0.1:1/a.mp4?x=1&amp;y=2\"></video>");
        shadowOf(Looper.getMainLooper()).idle();
        String video = "http://127.0.0.1:1/a.mp4?x=1&y=2";
        assertEquals(video, activity.video_url);
        assertEquals(View.VISIBLE, activity.linear1.getVisibility());
        assertEquals(View.VISIBLE, activity.web.getVisibility());
        // The video URL must also be the last URL loaded by the web view that mAgentWeb created.
        assertEquals(video, shadowOf(activity.mAgentWeb.creator.webView).getLastLoadedUrl());
        // parse showed the loading dialog, and finding a video must dismiss it.
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // download: the storage permission's name is hidden (""); granted, the download dialog opens
        shadowOf(activity.getApplication()).grantPermissions("");
        activity.button2.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void pageWithoutVideoIsAskedForItsSourceAgain() throws Exception {
        DeWatermark1Activity activity = start();
        ShadowWebView web = parse(activity, "http://127.0.0.1:1/v");
        activity.webView.loadUrl("http://127.0.0.1:1/page");
        source(activity, "<p>no video yet</p>");
        // A source without a video tag makes the activity issue another load on the same web view,
        // which this waits for; linear1 must stay GONE because nothing was found.
        waitForLoad(web, "");
        assertEquals("", web.getLastLoadedUrl());
        assertEquals(View.GONE, activity.linear1.getVisibility());
    }

    @Test
    public void pageSourceBeforeAnyCallbackIsLeftAlone() {
        DeWatermark1Activity activity = start();
        // With the callback cleared, the bridge's source must be dropped without error and without
        // showing the result area.
        activity.webView.setHtmlCallback(null);
        source(activity, "<p>no video yet</p>");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.linear1.getVisibility());
    }

    @Test
    public void emptyInputShowsErrorAndTypingClearsIt() {
        DeWatermark1Activity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str022a), activity.textInputLayout.getError().toString());
        activity.textInputEditText.setText("x");
        // isErrorEnabled being false is stronger than a null error: typing switches the error off
        // altogether.
        assertFalse(activity.textInputLayout.isErrorEnabled());
    }
}
