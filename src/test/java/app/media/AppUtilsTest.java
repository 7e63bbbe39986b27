package app.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void resolveRedirectStopsAtItsHiddenHeaders() throws Exception {
        List<String> asked = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            exchange.getResponseHeaders().add("Location", "/video/1");
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        try {
            String link = "http://127.0.0.1:" + server.getAddress().getPort() + "/s/abc";
            // its request header has a hidden name (""): the server refuses the request (400) before its handler,
            // and the Location header it would read is hidden too, so the link comes back as it was
            assertEquals(link, AppUtils.resolveRedirect(link));
            assertEquals(List.of(), asked);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void resolveRedirectKeepsALinkItCannotOpen() {
        assertEquals("not a link", AppUtils.resolveRedirect("not a link"));
    }

    @Test
    public void deriveKeyLeavesTheCallersKeyPartAsItWas() throws Exception {
        byte[] first = new byte[16];
        first[0] = 1;
        try {
            AppUtils.deriveKey(first, new byte[16], new byte[16], new byte[8]);
        } catch (NoSuchAlgorithmException hiddenAlgorithmName) {
            // the key factory's name is hidden (""); the key parts are mixed before it is asked for
        }
        byte[] expected = new byte[16];
        expected[0] = 1;
        assertArrayEquals(expected, first);
    }
}
