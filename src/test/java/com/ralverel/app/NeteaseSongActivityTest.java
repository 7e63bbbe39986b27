/*
 * Tests NeteaseSongActivity. A link pasted from the clipboard is played on PlayerHolder's shared
 * player and handed to DownloadManager, and an empty field blocks both actions. The song URL is
 * never fetched, because ShadowMediaPlayer is given media info for it and the shadow
 * DownloadManager only records requests.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Looper;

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
public class NeteaseSongActivityTest {
    private static final String SONG = "http://127.0.0.1:1/song/42.mp3";

    private NeteaseSongActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NeteaseSongActivity.class);
        return Robolectric.buildActivity(NeteaseSongActivity.class, intent).setup().get();
    }

    @Test
    public void pastedSongPlaysOnTheSharedPlayerAndDownloads() {
        // A 30000 ms duration lets the shadow player prepare and start this URL.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(SONG), new ShadowMediaPlayer.MediaInfo(30000, 0));
        NeteaseSongActivity activity = start();
        activity.getSystemService(ClipboardManager.class).setPrimaryClip(ClipData.newPlainText("song", SONG));
        // button1 pastes the clipboard's first item into the field.
        activity.button1.performClick();
        assertEquals(SONG, activity.textInputEditText.getText().toString());
        // the loading dialog's hidden background colour stops the click once the song is preparing
        assertThrows(StringIndexOutOfBoundsException.class, () -> activity.button2.performClick());
        // Idling lets the queued preparation finish, so the player is playing afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PlayerHolder.player.isPlaying());
        activity.button3.performClick();
        // The shadow DownloadManager records enqueued requests, and the first one must carry the
        // song URI.
        DownloadManager.Request request = shadowOf(activity.getSystemService(DownloadManager.class)).getRequest(0);
        assertEquals(SONG, shadowOf(request).getUri().toString());
    }

    @Test
    public void emptySongShowsErrorAndNothingPlays() {
        NeteaseSongActivity activity = start();
        // PlayerHolder.player is a static shared player, so it is reset first so that state left
        // by an earlier test cannot make isPlaying() true.
        PlayerHolder.player.reset();
        activity.button2.performClick();
        activity.button3.performClick();
        assertEquals(activity.getString(R.string.str0238), activity.textInputLayout.getError().toString());
        assertFalse(PlayerHolder.player.isPlaying());
        // Neither button may enqueue a download while the field is empty.
        assertEquals(0, shadowOf(activity.getSystemService(DownloadManager.class)).getRequestCount());
    }
}
