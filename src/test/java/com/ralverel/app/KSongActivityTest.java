/*
 * Tests KSongActivity. A shared link to a loopback server is fetched, the click throws while
 * reading the page, and the loading dialog later closes with nothing playing. An empty link
 * instead sets the str022c error.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;

import app.color2.DialogUtils;
import app.dialog.PlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class KSongActivityTest {
    private KSongActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), KSongActivity.class);
        return Robolectric.buildActivity(KSongActivity.class, intent).setup().get();
    }

    @Test
    public void sharedSongPageIsFetchedAndStopsAtItsHiddenMarkers() throws Exception {
        // Counted down after the reply is written, so the test can tell the request was served
        // even though the click throws.
        CountDownLatch asked = new CountDownLatch(1);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A plain page with none of the markers the activity looks for.
        byte[] body = "<html>song page</html>".getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
            asked.countDown();
        });
        server.start();
        try {
            KSongActivity activity = start();
            activity.textInputEditText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/s/abc");
            // The click throws StringIndexOutOfBoundsException on the UI thread, yet the request
            // still reaches the server, as the latch wait below confirms.
            assertThrows(StringIndexOutOfBoundsException.class, () -> activity.fab.performClick());
            // Waits at most 5 s; false means the server was never asked.
            assertEquals(true, asked.await(5, TimeUnit.SECONDS));
            // Polls up to 30 times at 100 ms for the dialog to close, idling the looper so posted
            // work can dismiss it.
            for (int i = 0; i < 30 && DialogUtils.loadingDialog.isShowing(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(DialogUtils.loadingDialog.isShowing());
            // Nothing was handed to the shared player, so it is not playing.
            assertFalse(PlayerHolder.player.isPlaying());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void emptyLinkShowsError() {
        KSongActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str022c), activity.textInputLayout.getError().toString());
    }
}
