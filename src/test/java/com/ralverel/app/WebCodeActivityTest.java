/*
 * Tests WebCodeActivity's address field and its page request. A local HttpServer on a free port
 * counts the requests that reach it. Pressing fab with that server's address typed in must end
 * with the loading dialog dismissed and no request counted. With the field empty, the fab sets the
 * str0235 error, and typing an address clears it.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import app.color2.DialogUtils;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class WebCodeActivityTest {
    private WebCodeActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebCodeActivity.class);
        return Robolectric.buildActivity(WebCodeActivity.class, intent).setup().get();
    }

    @Test
    @Config(shadows = HiddenColorShadow.class)
    public void typedAddressIsRequestedUpToTheHiddenUserAgentHeaderName() throws Exception {
        // Port 0 lets the system pick a free port, read back later through getAddress().getPort();
        // a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        AtomicInteger hits = new AtomicInteger();
        server.createContext("/", exchange -> {
            hits.incrementAndGet();
            // A length of -1 tells the server the response has no body.
            exchange.sendResponseHeaders(200, -1);
        });
        server.start();
        WebCodeActivity activity = start();
        activity.textInputEditText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/page");
        activity.fab.performClick();
        // The 300 ms pause gives the background request time to end, and idling the looper then
        // delivers its result on the main thread.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // stop(0) closes the server at once, without waiting for open exchanges.
        server.stop(0);
        // OkHttp refuses the header named by the hidden string "", so nothing is sent and the screen gets the error
        assertFalse(DialogUtils.loadingDialog.isShowing());
        assertEquals(0, hits.get());
    }

    @Test
    public void emptyAddressShowsErrorAndTypingClearsIt() {
        WebCodeActivity activity = start();
        activity.fab.performClick();
        // The fab with no address must set the str0235 error, and setting text through the watcher
        // must clear it.
        assertEquals(activity.getString(R.string.str0235), activity.textInputLayout.getError().toString());
        activity.textInputEditText.setText("http://127.0.0.1/");
        assertNull(activity.textInputLayout.getError());
    }
}
