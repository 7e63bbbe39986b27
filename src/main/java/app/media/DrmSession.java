/*
 * Defines what a DRM session exposes to callers: its state, whether it is open, any error, its
 * scheme uuid, listener registration and an optional ServiceStore crypto object.
 */
package app.media;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.util.UUID;

public interface DrmSession {

    int getState();

    boolean isOpened();

    @Nullable
    DrmSessionException getError();

    UUID getSchemeUuid();

    void addEventListener(@Nullable final DrmEventListener.EventDispatcher dispatcher);

    void removeEventListener(@Nullable final DrmEventListener.EventDispatcher dispatcher);

    @Nullable
    ServiceStore getCryptoObject();

    class DrmSessionException extends IOException {
        public DrmSessionException(final Throwable cause) {
            super(cause);
        }
    }
}
