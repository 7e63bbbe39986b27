/*
 * Tests the dictionary lookup screen against a local HttpServer whose answer has two lines. After
 * the query, the test waits until the RecyclerView adapter has items, lays the list out so its
 * view holders exist, and clicks the second row's button. That row's text must land on the
 * clipboard, and the last decor child must then be a DialogViews. An empty query shows an error
 * and leaves the list empty.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.edou.toolschenzhi.R;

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
import app.ui.alert.DialogViews;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = HiddenColorShadow.class)
public class DictionaryActivityTest {
    private DictionaryActivity start() {
        Context context = RuntimeEnvironment.getApplication();
        return Robolectric.buildActivity(DictionaryActivity.class, new Intent(context, DictionaryActivity.class)).setup().get();
    }

    @Test
    public void answerLinesAreListedAndCopiedOnClick() throws Exception {
        // Port 0 picks a free port. The handler answers any path with two lines separated by a
        // newline.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "line one\nline two".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            // try-with-resources closes the response body, which finishes the exchange.
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The finally block stops the server even when an assertion fails.
        try {
            DictionaryActivity activity = start();
            // the lookup URL is hidden (""), so the typed text is the whole address
            activity.textInputEditText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/q");
            activity.fab.performClick();
            // Waits up to 200 rounds of 25 ms, about five seconds, for rows to appear. A timeout
            // is reported by the asserts below.
            for (int i = 0; i < 200 && activity.rv.getAdapter().getItemCount() == 0; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertFalse(DialogUtils.loadingDialog.isShowing());
            // There is one row per answer line: "line one\nline two" gives two items.
            assertEquals(2, activity.rv.getAdapter().getItemCount());
            // measure and layout are forced here so that the RecyclerView binds view holders for
            // its rows before one is looked up by position.
            activity.rv.measure(0, 0);
            activity.rv.layout(0, 0, 1000, 2000);
            View item = activity.rv.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.button1);
            assertEquals("line two", ((TextView) item).getText().toString());
            // Clicking the row's button copies its text. The looper is drained so that the copy
            // and the dialog have happened.
            item.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            assertEquals("line two", cm.getPrimaryClip().getItemAt(0).getText().toString());
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // The last child added to the decor view must be the DialogViews shown after copying.
            assertTrue(decor.getChildAt(decor.getChildCount() - 1) instanceof DialogViews);
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void emptyQueryShowsError() {
        DictionaryActivity activity = start();
        activity.fab.performClick();
        // Only the presence of an error is checked here, not its text.
        assertNotNull(activity.textInputLayout.getError());
        assertEquals(0, activity.rv.getAdapter().getItemCount());
    }
}
