/*
 * Tests MiniEnglishActivity's lookup against a local HTTP server that always answers with a fixed
 * body. The query runs off the main thread, so the test alternates short real sleeps with draining
 * the Robolectric main looper until the answer dialog replaces the loading dialog.
 * HiddenColorShadow is registered for the whole class, and a second test checks that an empty
 * query never opens a dialog.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.color2.DialogUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class MiniEnglishActivityTest {
    private MiniEnglishActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(MiniEnglishActivity.class, new Intent(context, MiniEnglishActivity.class)).setup().get();
    }

    @Test
    public void queryShowsTheAnswerInADialog() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress(), and
        // a backlog of 0 takes the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same 200 response with a known length, and closing the body stream
        // ends the exchange.
        server.createContext("/", exchange -> {
            byte[] body = "answer".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            MiniEnglishActivity activity = start();
            // the lookup URL is hidden (""), so the typed text is the whole address
            activity.textInputEditText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/q");
            activity.button2.performClick();
            // Polls up to 200 times at 25 ms, about five seconds, while the loading dialog is
            // still the newest one; each idle runs the main-thread work that the background
            // request posts.
            for (int i = 0; i < 200 && ShadowDialog.getLatestDialog() == DialogUtils.loadingDialog; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(DialogUtils.loadingDialog.isShowing());
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("answer", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        } finally {
            // Stopping with a delay of 0 frees the port even when an assertion has failed.
            server.stop(0);
        }
    }

    @Test
    public void emptyQueryShowsError() {
        MiniEnglishActivity activity = start();
        activity.button2.performClick();
        assertNotNull(activity.textInputLayout.getError());
        // No dialog was created at all, not even the loading one, so validation runs before any
        // request.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
