/*
 * Gives two ExoPlayer DRM UUIDs local names; they are the same UUID objects as the C constants.
 */
package app.player;

import com.google.android.exoplayer2.C;

import java.util.UUID;

public final class MediaConstants {
    // DRM scheme used when a media item names none.
    public static final UUID DEFAULT_UUID = C.WIDEVINE_UUID;
    // Scheme of PSSH data that serves every DRM scheme.
    public static final UUID COMMON_UUID = C.COMMON_PSSH_UUID;

    private MediaConstants() {
    }
}
