/*
 * Tests the service-based watermark remover against a local HttpServer that returns a fixed body
 * for every path. The typed link is sent to the service, and the test waits for the loading dialog
 * to close before checking video_url and the result card. A JSON answer yields the video address
 * and shows the card; an unreadable answer closes the dialog and leaves both empty. stop shuts the
 * server down after each test.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class DeWatermarkActivityTest {
    /**
     * Set by serve and read by stop. It stays null in tests that never call serve.
     */
    private HttpServer server;

    private DeWatermarkActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeWatermarkActivity.class);
        return Robolectric.buildActivity(DeWatermarkActivity.class, intent).setup().get();
    }

    // the parse service answers at its (hidden, "") address followed by the shared link; its keys are hidden too
    private String serve(String body) throws Exception {
        // Port 0 lets the system choose a free port, which is read back to build the base URL; a
        // backlog of 0 uses the default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The context on "/" answers every request path with status 200, the exact byte length and
        // the given body.
        server.createContext("/", exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Runs after every test, including failed ones, so a started server never keeps its port and
     * thread.
     */
    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    private static void parse(DeWatermarkActivity activity, String link) throws InterruptedException {
        activity.textInputEditText.setText(link);
        activity.fab.performClick();
        // Polls in 20 ms steps for up to 250 rounds, about five seconds, draining the main looper
        // each time so that the response callback can dismiss the dialog.
        for (int i = 0; i < 250 && DialogUtils.loadingDialog.isShowing(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void sharedLinkShowsTheVideoFromTheService() throws Exception {
        // The video address is nested one object deep, as the activity reads it. The activity must
        // pick out exactly that inner value.
        String base = serve("{\"\":{\"\":\"http://127.0.0.1:1/v.mp4\"}}");
        DeWatermarkActivity activity = start();
        parse(activity, base + "/share/abc");
        assertEquals("http://127.0.0.1:1/v.mp4", activity.video_url);
        assertEquals(View.VISIBLE, activity.card.getVisibility());
    }

    @Test
    public void unreadableAnswerShowsNoResult() throws Exception {
        // An HTML body instead of JSON stands for an answer that cannot be parsed.
        String base = serve("<html>busy</html>");
        DeWatermarkActivity activity = start();
        parse(activity, base + "/share/abc");
        assertFalse(DialogUtils.loadingDialog.isShowing());
        // video_url stays empty, so it is not set on failure.
        assertEquals("", activity.video_url);
        assertEquals(View.GONE, activity.card.getVisibility());
    }

    @Test
    public void emptyInputShowsErrorAndTypingClearsIt() {
        DeWatermarkActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str022a), activity.textInputLayout.getError().toString());
        activity.textInputEditText.setText("x");
        assertFalse(activity.textInputLayout.isErrorEnabled());
    }
}
