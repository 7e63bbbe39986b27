/*
 * Tests MusicActivity end to end against a local HTTP server that answers every request with a
 * JSON song list of one entry. A search fills the RecyclerView adapter from a background request.
 * Tapping the entry plays the song on PlayerHolder's shared MediaPlayer, whose shadow is given a
 * 60-second duration so the seek bar can follow it, and the close button stops the player. Both
 * clicks that pass through the loading dialog are expected to throw
 * StringIndexOutOfBoundsException after their work has begun.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import com.edou.toolschenzhi.R;

import app.dialog.PlayerHolder;

@RunWith(RobolectricTestRunner.class)
public class MusicActivityTest {
    private MusicActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MusicActivity.class);
        return Robolectric.buildActivity(MusicActivity.class, intent).setup().get();
    }

    @Test
    public void searchListsSongsAndASongPlaysOnTheSharedPlayerUntilClosed() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // create binds the socket at once, so the chosen port is known before start and can be
        // written into the response body.
        String song = "http://127.0.0.1:" + server.getAddress().getPort() + "/song.mp3";
        byte[] body = ("{\"\":[{\"\":\"" + song + "\"}]}").getBytes(StandardCharsets.UTF_8);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            // exchange.close() ends the response once the body has been written.
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        // Registering media info lets the shadow player prepare this data source, and 60000 ms is
        // the duration the seek bar's maximum must take.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(song), new ShadowMediaPlayer.MediaInfo(60000, 0));
        try {
            MusicActivity activity = start();
            activity.textInputEditText.setText("http://127.0.0.1:" + server.getAddress().getPort() + "/search?q=");
            // the loading dialog's hidden background colour stops the click after the request has gone out
            assertThrows(StringIndexOutOfBoundsException.class, () -> activity.fab.performClick());
            // Polls up to 50 times at 100 ms, about five seconds, until the background search has
            // posted its single result.
            for (int i = 0; i < 50 && activity.adapter.getItemCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, activity.adapter.getItemCount());
            // RecyclerView creates child views only when laid out, so it is measured and laid out
            // by hand before getChildAt(0).
            activity.rv.measure(0, 0);
            activity.rv.layout(0, 0, 1000, 2000);
            View item = activity.rv.getChildAt(0).findViewById(R.id.button1);
            assertThrows(StringIndexOutOfBoundsException.class, item::performClick);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(PlayerHolder.player.isPlaying());
            assertEquals(60000, activity.seekBar.getMax());
            // Two seconds of looper time let the progress updates run, so progress must have
            // reached at least 1000 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(activity.seekBar.getProgress() >= 1000);
            ((View) activity.seekBar.getParent()).findViewById(R.id.button1).performClick();
            assertEquals(ShadowMediaPlayer.State.STOPPED, shadowOf(PlayerHolder.player).getState());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void emptySearchShowsErrorAndListsNothing() {
        MusicActivity activity = start();
        activity.fab.performClick();
        assertEquals(activity.getString(R.string.str022d), activity.textInputLayout.getError().toString());
        // An empty search must leave the list empty as well as set str022d.
        assertFalse(activity.adapter.getItemCount() > 0);
    }
}
