/*
 * Runs IdiomActivity against a loopback HttpServer. Typing the server's address and pressing fab
 * shows the reply in textview1, makes linear visible and closes the loading dialog. An empty query
 * instead sets an error and leaves linear gone. HiddenColorShadow lets the loading dialog's colour
 * parse.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import app.color2.DialogUtils;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class IdiomActivityTest {
    private IdiomActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(IdiomActivity.class, new Intent(context, IdiomActivity.class)).setup().get();
    }

    @Test
    public void queryShowsTheAnswer() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path answers 200 with the body "answer"; try-with-resources closes the body
        // stream, which ends the exchange.
        server.createContext("/", exchange -> {
            byte[] body = "answer".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            IdiomActivity activity = start();
            // the lookup URL is hidden (""), so the typed text is the whole address
            activity.textInputEditText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/q");
            activity.fab.performClick();
            // Polls up to 200 times at 25 ms, about 5 s, until linear turns visible, idling the
            // looper so the reply posted to the UI thread is applied.
            for (int i = 0; i < 200 && activity.linear.getVisibility() != View.VISIBLE; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("answer", activity.textview1.getText().toString());
            // The loading dialog must be gone once the answer is shown.
            assertFalse(DialogUtils.loadingDialog.isShowing());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void emptyQueryShowsError() {
        IdiomActivity activity = start();
        activity.fab.performClick();
        assertNotNull(activity.textInputLayout.getError());
        // linear starts out GONE and stays so, since the empty query stops before any request.
        assertEquals(View.GONE, activity.linear.getVisibility());
    }
}
