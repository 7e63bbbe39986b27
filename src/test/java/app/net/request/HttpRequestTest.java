/*
 * Exercises HttpRequest against a local HttpServer that records each request's method, URI and
 * X-Test header and answers with a short UTF-8 text. Every request is made from a fresh
 * Robolectric activity with a callback whose three methods all append the response, or the error
 * when the response is null, to handled; await then runs the main looper until the expected count
 * arrives. The cases cover a post with parameters and a file, a refused connection, and a get that
 * fails before anything is sent.
 */
package app.net.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.sync.ApiHelper;

@RunWith(RobolectricTestRunner.class)
public class HttpRequestTest {
    private HttpServer server;
    /**
     * Written by the server's handler thread and read by the test thread, hence the concurrent
     * list.
     */
    private final List<String> seen = new CopyOnWriteArrayList<>();
    private final List<Object> handled = new ArrayList<>();
    private String base;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system choose a free port; the base address reads it back after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            seen.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("X-Test"));
            // "héllo" is 5 characters but 6 bytes in UTF-8, and the content length uses the byte
            // count.
            byte[] body = "h\u00e9llo".getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private HttpRequest request(String url) {
        HttpRequest request = HttpRequest.create(Robolectric.buildActivity(Activity.class).setup().get(), url);
        request.callback = new ApiHelper() {
            @Override
            public void logError(String response, Exception error) {
                handled.add(response != null ? response : error);
            }

            @Override
            public void onResponse(String response, Exception error) {
                handled.add(response != null ? response : error);
            }

            @Override
            public void onComplete(String response, Exception error) {
                handled.add(response != null ? response : error);
            }
        };
        return request;
    }

    private void await(int count) throws InterruptedException {
        // At most 250 rounds of 20 ms, about 5 seconds; a timeout does not fail here, the
        // assertions after it do.
        for (int i = 0; i < 250 && handled.size() < count; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void postSendsHeadersAndParamsAndEveryScreenHandlerGetsTheText() throws Exception {
        File file = File.createTempFile("upload", ".txt");
        Files.write(file.toPath(), "data".getBytes(StandardCharsets.UTF_8));
        HttpRequest request = request(base);
        // The recorded line ends in v1, so this parameter reaches the server as the X-Test request
        // header.
        request.addQueryParam("X-Test", "v1");
        request.addBodyParam("a", "1");
        request.addBodyParam("f", file);
        request.post();
        await(3);
        assertEquals(1, seen.size());
        // The method arrives as GET, with the body parameters rendered into the URL's query
        // string.
        assertEquals("GET /api" + request.bodyParams.toQueryString() + " v1", seen.get(0));
        // All three callback methods receive the decoded text, é included.
        assertEquals(List.of("h\u00e9llo", "h\u00e9llo", "h\u00e9llo"), handled);
        assertTrue(logEntryGone(request));
    }

    @Test
    public void aFailedConnectionHandsTheErrorToTheHandlers() throws Exception {
        // Stopping first makes the connection fail, and the error reaches the handlers in place of
        // a response.
        server.stop(0);
        request(base).post();
        await(3);
        assertEquals(3, handled.size());
        assertTrue(handled.get(0) instanceof java.io.IOException);
    }

    @Test
    public void getStopsAtTheHiddenMethodNameBeforeSendingAndHandsTheErrorOn() throws Exception {
        HttpRequest request = request(base);
        request.addBodyParam("a", "1");
        request.get();
        await(3);
        // Nothing reaches the server and no call object is kept, yet all three handlers still
        // receive the IllegalArgumentException.
        assertTrue(seen.isEmpty());
        assertEquals(3, handled.size());
        assertTrue(handled.get(0) instanceof IllegalArgumentException);
        assertNull(request.call);
    }

    private static boolean logEntryGone(HttpRequest request) {
        // A missing log list and a list without this request's entry both count as removed.
        return HttpRequest.logs == null || !HttpRequest.logs.contains(request.pendingRequest);
    }
}
