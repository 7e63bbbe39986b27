/*
 * Checks DrmManager.acquireSession for several MediaItems. A Widevine item gets a
 * DefaultDrmSessionManager, which is reused for an identical DRM configuration and replaced for a
 * different licence URI. An item without DRM gets DRM_UNSUPPORTED, and forcing clear-content
 * sessions for the text track type is rejected.
 */
package app.media;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.common.collect.ImmutableList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DrmManagerTest {
    /**
     * Builds a Widevine item that varies only in licence URI and in the single track type forced
     * to use sessions.
     */
    private static MediaItem item(String licenseUri, int clearType) {
        MediaItem.DrmConfiguration drm = new MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                .setLicenseUri(licenseUri).setForcedSessionTrackTypes(ImmutableList.of(clearType)).build();
        return new MediaItem.Builder().setUri("http://127.0.0.1/v.mpd").setDrmConfiguration(drm).build();
    }

    @Test
    public void drmItemGetsOneSessionManagerPerConfiguration() {
        DrmManager manager = new DrmManager();
        DrmSessionManager first = manager.acquireSession(item("http://127.0.0.1/licence", C.TRACK_TYPE_VIDEO));
        assertTrue(first instanceof DefaultDrmSessionManager);
        // A second item built from the same arguments returns the very same manager instance,
        // while changing only the licence URI gives a new one.
        assertSame(first, manager.acquireSession(item("http://127.0.0.1/licence", C.TRACK_TYPE_VIDEO)));
        assertNotSame(first, manager.acquireSession(item("http://127.0.0.1/other", C.TRACK_TYPE_VIDEO)));
    }

    @Test
    public void itemWithoutDrmIsUnsupportedAndTextClearSessionsRefused() {
        DrmManager manager = new DrmManager();
        assertSame(DrmSessionManager.DRM_UNSUPPORTED, manager.acquireSession(MediaItem.fromUri("http://127.0.0.1/v.mp4")));
        // Forcing sessions for the text type fails inside acquireSession with
        // IllegalArgumentException, while the video type above is accepted.
        assertThrows(IllegalArgumentException.class, () -> manager.acquireSession(item("http://127.0.0.1/licence", C.TRACK_TYPE_TEXT)));
    }
}
