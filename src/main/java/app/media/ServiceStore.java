package app.media;

// Crypto object of an opened DRM session.
public interface ServiceStore {
}
