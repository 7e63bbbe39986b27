/*
 * Has a single abstract method, so a lambda or method reference can implement the lookup.
 */
package app.media;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DrmSessionManager;

// Gives the DRM session manager for a media entry.
public interface IntTriple {
    DrmSessionManager acquireSession(MediaItem entry);
}
