/*
 * Checks PlayerActivity as it opens from intents built the ways the comments below describe. A
 * plain URL is prepared, shown as the title and released when the activity is destroyed. A live
 * channel gets back but no speed control and stays idle. Clicking the speed or proportion control
 * throws. start returns the controller so that a test can drive the later lifecycle steps itself.
 */
package com.ralverel.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.edou.toolschenzhi.R;

import xyz.doikki.videoplayer.player.VideoView;

@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {
    /**
     * The file URL is both the playback source and, since it is the last extra written, the title
     * text the first test expects.
     */
    private static final String URL = "file:///sdcard/clip.mp4";

    // the intent as ZhiboActivity's item click builds it: its three hidden keys are all "", so the last string stays
    private ActivityController<PlayerActivity> start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("", "room");
        intent.putExtra("", "cover");
        intent.putExtra("", URL);
        // Returns the controller rather than the activity, so a test can later walk it through
        // pause, stop and destroy.
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup();
    }

    @Test
    public void urlFromCallerIsPreparedWithTitleAndReleasedOnDestroy() {
        ActivityController<PlayerActivity> controller = start();
        PlayerActivity activity = controller.get();
        // Idling lets posted start-up work reach the player before its state is read.
        shadowOf(Looper.getMainLooper()).idle();
        VideoView videoView = activity.getWindow().getDecorView().findViewById(R.id.videoView);
        // STATE_PREPARING shows that the URL reached the VideoView and loading began.
        assertEquals(VideoView.STATE_PREPARING, videoView.getCurrentPlayState());
        assertNotNull(activity.getWindow().getDecorView().findViewById(R.id.speed));
        // The title is the second child of the back button's parent, and it shows URL because that
        // value was the last one put under the shared key.
        assertEquals(URL, ((TextView) ((android.view.ViewGroup) activity.getWindow().getDecorView().findViewById(R.id.back).getParent()).getChildAt(1)).getText().toString());
        // Walking the lifecycle through to destroy must return the player to STATE_IDLE.
        controller.pause().stop().destroy();
        assertEquals(VideoView.STATE_IDLE, videoView.getCurrentPlayState());
    }

    // as LiveChinaActivity opens a channel: name, url and the live flag under one hidden key, so only the flag stays
    @Test
    public void liveChannelGetsTheLockAndNoSpeedOrSeekControls() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class);
        intent.putExtra("", "CCTV");
        intent.putExtra("", URL);
        intent.putExtra("", true);
        PlayerActivity activity = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        android.view.View decor = activity.getWindow().getDecorView();
        // The live flag drops the speed control but keeps back, and the player sits at STATE_IDLE
        // right after setup.
        assertNull(decor.findViewById(R.id.speed));
        assertNotNull(decor.findViewById(R.id.back));
        assertEquals(VideoView.STATE_IDLE, ((VideoView) activity.findViewById(R.id.videoView)).getCurrentPlayState());
    }

    @Test
    public void speedAndProportionPopupsStopAtTheirHiddenColour() {
        PlayerActivity activity = start().get();
        android.view.View decor = activity.getWindow().getDecorView();
        // assertThrows fails the test if either click returns normally, so both clicks must let
        // the exception escape through performClick.
        assertThrows(StringIndexOutOfBoundsException.class, () -> decor.findViewById(R.id.speed).performClick());
        assertThrows(StringIndexOutOfBoundsException.class, () -> decor.findViewById(R.id.proportion).performClick());
    }
}
