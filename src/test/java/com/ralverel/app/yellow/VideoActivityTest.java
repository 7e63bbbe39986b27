/*
 * Feeds VideoActivity from a local HttpServer that returns one video per request and records each
 * requested path. The first page loads during setup, a nested scroll loads the next one, and each
 * page number is appended to the list URL from the intent. A click on a row's button1 must start
 * PlayerActivity with that video's address.
 */
package com.ralverel.app.yellow;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.edou.toolschenzhi.R;
import com.ralverel.app.PlayerActivity;

@RunWith(RobolectricTestRunner.class)
public class VideoActivityTest {
    /**
     * Waits up to 50 rounds of 100 ms, about five seconds, until the adapter holds at least count
     * items. Each round idles the main looper so that results posted by background loads are
     * applied.
     */
    private static void waitFor(VideoActivity activity, int count) throws InterruptedException {
        for (int i = 0; i < 50 && activity.adapter.getItemCount() < count; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // as YellowActivity opens a video list: title and list URL under hidden keys that are both ""
    @Test
    public void pagesLoadOnScrollAndAVideoOpensInThePlayer() throws Exception {
        // asked is filled on the server thread and is only compared after waitFor has seen both
        // pages arrive.
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        byte[] body = "{\"\":[{\"\":\"file:///sdcard/v.mp4\"}]}".getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().toString());
            exchange.sendResponseHeaders(200, body.length);
            // The same one-item body is sent for every page, so each page adds exactly one video.
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoActivity.class);
            intent.putExtra("", "Videos");
            // The URL ends at page=, and the activity appends the page number: 1 during setup and
            // 2 after the scroll.
            intent.putExtra("", "http://127.0.0.1:" + server.getAddress().getPort() + "/list?page=");
            VideoActivity activity = Robolectric.buildActivity(VideoActivity.class, intent).setup().get();
            waitFor(activity, 1);
            // An unconsumed downward scroll of 10 on the refresh layout is taken as reaching the
            // end, which requests the next page.
            activity.srl.onNestedScroll(activity.rv, 0, 0, 0, 10);
            waitFor(activity, 2);
            // Exactly two requests, in page order, show that setup loaded page 1 once and the
            // scroll loaded page 2 once.
            assertEquals(List.of("/list?page=1", "/list?page=2"), asked);
            assertEquals(2, activity.adapter.getItemCount());
            // Measuring and laying out the recycler gives it child views to click, which it lacks
            // until then.
            activity.rv.measure(0, 0);
            activity.rv.layout(0, 0, 1000, 2000);
            activity.rv.getChildAt(0).findViewById(R.id.button1).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(PlayerActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("file:///sdcard/v.mp4", started.getStringExtra(""));
        } finally {
            server.stop(0);
        }
    }
}
