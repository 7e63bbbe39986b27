/*
 * Opens HTTPS connections with ten-second timeouts and writes a UTF-8 request body to them.
 */
package net;

import android.content.Context;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.StandardCharsets;

import javax.net.ssl.HttpsURLConnection;

// HTTPS connections to the route servers, and the request body they are sent.
public final class HttpConnector {
    private HttpConnector() {
    }

    public static HttpsURLConnection openConnection(String url, Context context, String serviceName) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        // A plain http URL yields null rather than an exception, so callers must check the result.
        if (!(connection instanceof HttpsURLConnection)) {
            return null;
        }
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        return (HttpsURLConnection) connection;
    }

    public static void checkConnection(HttpsURLConnection connection, String body) throws IOException {
        // An empty body sends nothing, and a null body throws; writing needs doOutput set to true
        // beforehand.
        if (body.isEmpty()) {
            return;
        }
        // try-with-resources closes the stream even when the write fails.
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
    }
}
