/*
 * UNSUPPORTED is one shared empty instance, since the interface declares no methods.
 */
package app.media;

// DRM session manager; UNSUPPORTED serves media without DRM support.
public interface ParcelableLabel {
    ParcelableLabel UNSUPPORTED = new ParcelableLabel() {
    };
}
