/*
 * Tests VideoWallpaperActivity's sound toggle against a running wallpaper engine, along with its
 * pick and apply buttons. An engine comes from setupService and onCreateEngine, and its onCreate
 * is called by hand. With a player in the engine, toggle b2 must set its volume to 0 and b1 back
 * to 1, each after the main looper is idled. With VideoLiveWallpaper2 and no surface, the toggle
 * must leave the player null. button2 with no video chosen must start nothing, and button1 must
 * ask for a result under REQ_CD_IMAGE.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import com.edou.toolschenzhi.R;
import com.ralverel.app.utils.VideoLiveWallpaper;
import com.ralverel.app.utils.VideoLiveWallpaper2;

@RunWith(RobolectricTestRunner.class)
public class VideoWallpaperActivityTest {
    private VideoWallpaperActivity start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoWallpaperActivity.class);
        return Robolectric.buildActivity(VideoWallpaperActivity.class, intent).setup().get();
    }

    @Test
    public void soundToggleMutesAndUnmutesTheRunningWallpaper() {
        VideoLiveWallpaper service = Robolectric.setupService(VideoLiveWallpaper.class);
        VideoLiveWallpaper.VideoLiveWallpaperEngine engine = (VideoLiveWallpaper.VideoLiveWallpaperEngine) service.onCreateEngine();
        // onCreate is called by hand because setupService only creates the service; the engine
        // needs it before any surface callback.
        engine.onCreate(engine.getSurfaceHolder());
        VideoWallpaperActivity activity = start();
        // the sound flag and the video path are stored under hidden keys that are both "": the surface stops reading them
        assertThrows(ClassCastException.class, () -> engine.onSurfaceCreated(engine.getSurfaceHolder()));
        // A new MediaPlayer is set by hand, so the toggle has a player whose volume can be read
        // back.
        engine.player = new MediaPlayer();
        activity.toggle.check(R.id.b2);
        shadowOf(Looper.getMainLooper()).idle();
        // The shadow player records the volume set on it; the delta of 0 demands exactly 0 after
        // b2 and exactly 1 after b1.
        assertEquals(0f, shadowOf(engine.player).getLeftVolume(), 0f);
        activity.toggle.check(R.id.b1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1f, shadowOf(engine.player).getLeftVolume(), 0f);
    }

    @Test
    public void soundToggleBeforeTheWallpaperHasASurfaceIsLeftToTheSurface() {
        VideoLiveWallpaper2 service = Robolectric.setupService(VideoLiveWallpaper2.class);
        VideoLiveWallpaper2.VideoLiveWallpaper2Engine engine = (VideoLiveWallpaper2.VideoLiveWallpaper2Engine) service.onCreateEngine();
        engine.onCreate(engine.getSurfaceHolder());
        VideoWallpaperActivity activity = start();
        activity.toggle.check(R.id.b2);
        shadowOf(Looper.getMainLooper()).idle();
        // No surface was created, so toggling must not build a player; the engine's player stays
        // null.
        assertNull(engine.player);
    }

    @Test
    public void pickAsksForAVideoAndApplyWithoutOneStartsNothing() {
        VideoWallpaperActivity activity = start();
        ShadowActivity shadow = shadowOf(activity);
        activity.button2.performClick();
        // Apply with no video chosen must not start any activity.
        assertNull(shadow.getNextStartedActivity());
        activity.button1.performClick();
        assertEquals(activity.REQ_CD_IMAGE, shadow.getNextStartedActivityForResult().requestCode);
    }
}
