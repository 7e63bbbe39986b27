package app.media;

import app.player.MediaEntry;

// Gives the DRM session manager for a media entry.
public interface IntTriple {
    ParcelableLabel acquireSession(MediaEntry entry);
}
