/*
 * Runs a TaskWorker download against a one-shot socket server and records the progress ranges and
 * the final state callback. serveOnce answers a single HTTP request on loopback. download wires
 * the receiver and listener, runs the worker on the test thread, then drains the main looper so
 * posted callbacks arrive before the assertions. Success writes the file into the temporary folder
 * and ends with onReset; a 404 gives one ProgressCallback error and no progress.
 */
package app.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.task.api.LongRange;
import app.task.api.ProgressCallback;
import app.task.api.StateListener;

@RunWith(RobolectricTestRunner.class)
public class TaskWorkerTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final List<LongRange> ranges = new ArrayList<>();
    private final List<Object> outcomes = new ArrayList<>();

    // Answers one request on 127.0.0.1 with the given status line and body; returns the URL to ask.
    private static String serveOnce(String status, byte[] body) throws Exception {
        // Port 0 and a backlog of 1 give a free loopback port meant for a single client.
        ServerSocket server = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        new Thread(() -> {
            // The server socket and the accepted socket both close after one response, so a second
            // request finds nothing listening.
            try (ServerSocket s = server; Socket socket = s.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.ISO_8859_1));
                // Skips the request line and headers up to the blank line; if the client closes
                // early, readLine returns null and the resulting exception is swallowed.
                while (!in.readLine().isEmpty()) {
                }
                OutputStream out = socket.getOutputStream();
                // Content-Length together with Connection: close tells the client exactly where
                // the body ends.
                out.write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length + "\r\nConnection: close\r\n\r\n")
                        .getBytes(StandardCharsets.ISO_8859_1));
                out.write(body);
                out.flush();
            } catch (Exception ignored) {
            }
        }).start();
        return "http://127.0.0.1:" + server.getLocalPort() + "/file.zip";
    }

    private RequestTask download(String url) {
        RequestTask task = new RequestTask(new RequestConfig(url, folder.getRoot().getPath(), "file.zip"));
        task.downloadReceiver = ranges::add;
        task.resultListener = new StateListener() {
            @Override
            public void onStateChanged(ProgressCallback error) {
                outcomes.add(error);
            }

            @Override
            public void onReset() {
                outcomes.add("finished");
            }
        };
        // run is called on the test thread rather than through an executor.
        new TaskWorker(task).run();
        shadowOf(Looper.getMainLooper()).idle();
        return task;
    }

    @Test
    public void downloadsTheFileAndReportsProgressAndCompletion() throws Exception {
        // A repeating byte pattern, so a truncated or reordered copy fails the array comparison.
        byte[] body = new byte[20000];
        for (int i = 0; i < body.length; i++) {
            body[i] = (byte) i;
        }

        download(serveOnce("200 OK", body));

        assertArrayEquals(body, Files.readAllBytes(new File(folder.getRoot(), "file.zip").toPath()));
        // The last progress range starts at the full length, 20000.
        assertEquals(body.length, ranges.get(ranges.size() - 1).start);
        assertEquals(1, outcomes.size());
        assertEquals("finished", outcomes.get(0));
    }

    @Test
    public void aServerErrorFailsTheTaskWithAnErrorReport() throws Exception {
        download(serveOnce("404 Not Found", new byte[0]));

        assertEquals(1, outcomes.size());
        assertTrue(outcomes.get(0) instanceof ProgressCallback);
        // A failed response reports no progress at all.
        assertTrue(ranges.isEmpty());
    }
}
