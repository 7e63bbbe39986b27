/*
 * Tests LanzouActivity. button1 resolves a typed share link through a loopback server and shows
 * the reply in textView. button2 then opens a download dialog whose name field defaults to the
 * file name and rejects an empty name. With no link, button1 sets an error and button2 opens
 * nothing.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import com.edou.toolschenzhi.R;

@RunWith(RobolectricTestRunner.class)
public class LanzouActivityTest {
    private LanzouActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanzouActivity.class);
        return Robolectric.buildActivity(LanzouActivity.class, intent).setup().get();
    }

    @Test
    public void parsedLinkIsShownAndOffersTheDownload() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // HttpServer.create already binds the socket, so the port is known before start(); the
        // reply is a file link back to the same server.
        String direct = "http://127.0.0.1:" + server.getAddress().getPort() + "/files/app.apk";
        server.createContext("/", exchange -> {
            byte[] body = direct.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        LanzouActivity activity = start();
        activity.textInputEditText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/share");
        activity.button1.performClick();
        // Polls up to 250 times at 20 ms, about 5 s, until textView has any text, idling the
        // looper so the posted reply is applied.
        for (int i = 0; i < 250 && activity.textView.length() == 0; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        server.stop(0);
        assertEquals(direct, activity.textView.getText().toString());

        activity.button2.performClick();
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        android.widget.TextView name = dialog.findViewById(R.id.textInputEditText);
        // The name defaults to the link's last path segment: "/files/app.apk" gives "app.apk".
        assertEquals("app.apk", name.getText().toString());
        name.setText("");
        // With the name cleared, button2 inside the dialog sets the str022b error on its layout.
        dialog.findViewById(R.id.button2).performClick();
        assertEquals(activity.getString(R.string.str022b), ((com.google.android.material.textfield.TextInputLayout) dialog.findViewById(R.id.textInputLayout)).getError().toString());
    }

    @Test
    public void emptyLinkShowsErrorUntilTypedAndNothingToDownload() {
        LanzouActivity activity = start();
        activity.button1.performClick();
        assertEquals(activity.getString(R.string.str0235), activity.textInputLayout.getError().toString());
        activity.button2.performClick();
        // A null latest dialog means no dialog was created at all during this test.
        assertEquals(null, ShadowDialog.getLatestDialog());
        activity.textInputEditText.setText("x");
        // Typing one character clears the error without another click.
        assertEquals(null, activity.textInputLayout.getError());
    }
}
