/*
 * Builds and caches an ExoPlayer DRM session manager for a media item's DRM configuration.
 * acquireSession is the entry point: it returns DRM_UNSUPPORTED when the item has no DRM
 * configuration or the platform is below API 18. Otherwise, under lock, it reuses the cached
 * manager while the configuration stays equal and calls createSession to build a new one when the
 * configuration differs. Only the most recent configuration and its manager are kept.
 */
package app.media;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.HttpMediaDrmCallback;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Assertions;
import com.google.common.primitives.Ints;

import app.player.MediaConstants;
import app.util.PlatformUtil;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class DrmManager implements IntTriple {

    /**
     * Guards cachedSchemeData and cachedSession so that the compare-and-rebuild in acquireSession
     * happens as one step.
     */
    public final Object lock;

    @GuardedBy("lock")
    public MediaItem.DrmConfiguration cachedSchemeData;

    @GuardedBy("lock")
    public DrmSessionManager cachedSession;

    public DrmManager() {
        lock = new Object();
    }

    @RequiresApi(18)
    public final DrmSessionManager createSession(final MediaItem.DrmConfiguration schemeData) {
        final DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory();
        httpDataSourceFactory.setUserAgent(null);
        // A null license URI becomes a null URL string; forceDefaultLicenseUri decides whether
        // this URL is used instead of one carried by the key request.
        final HttpMediaDrmCallback drmCallback = new HttpMediaDrmCallback(schemeData.licenseUri == null ? null : schemeData.licenseUri.toString(), schemeData.forceDefaultLicenseUri, httpDataSourceFactory);
        // Each configured request header is sent with license requests; a null key or value throws
        // NullPointerException before it is set.
        for (final Map.Entry<String, String> entry : schemeData.requestHeaders.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            drmCallback.setKeyRequestProperty(key, value);
        }
        final HashMap map = new HashMap<>();
        final UUID defaultUuid = MediaConstants.DEFAULT_UUID;
        final ExoMediaDrm.Provider provider = FrameworkMediaDrm.DEFAULT_PROVIDER;
        final DefaultLoadErrorHandlingPolicy retryPolicy = new DefaultLoadErrorHandlingPolicy();
        final UUID scheme = schemeData.scheme;
        Objects.requireNonNull(scheme);
        Objects.requireNonNull(provider);
        final boolean multiSession = schemeData.multiSession;
        final boolean playClearContentWithoutKey = schemeData.playClearContentWithoutKey;
        final int[] clearTypes = Ints.toArray(schemeData.sessionForClearTypes);
        for (final int clearType : clearTypes) {
            // only types 1 and 2 are accepted for clear-content sessions
            boolean supported = true;
            if (clearType != 2 && clearType != 1) {
                supported = false;
            }
            // Any other value makes checkArgument throw IllegalArgumentException, so createSession
            // fails before a manager is built.
            Assertions.checkArgument(supported);
        }
        final int[] clearTypesCopy = clearTypes.clone();
        // The keepalive keeps a released session open for 300000 ms, five minutes, in case it is
        // acquired again.
        final DefaultDrmSessionManager build = new DefaultDrmSessionManager.Builder().setUuidAndExoMediaDrmProvider(scheme, provider).setKeyRequestParameters(map).setMultiSession(multiSession).setUseDrmSessionsForClearContent(clearTypesCopy).setPlayClearSamplesWithoutKeys(playClearContentWithoutKey).setLoadErrorHandlingPolicy(retryPolicy).setSessionKeepaliveMs(300000L).build(drmCallback);
        final byte[] keySetId = schemeData.getKeySetId();
        byte[] copy;
        if (keySetId != null) {
            copy = Arrays.copyOf(keySetId, keySetId.length);
        } else {
            copy = null;
        }
        // Mode 0 is the playback mode; a key set id, copied when present, lets the manager use
        // keys stored earlier, while null leaves keys to be fetched from the license server.
        build.setMode(0, copy);
        return build;
    }

    public DrmSessionManager acquireSession(final MediaItem drmConfig) {
        // The item must have a local configuration, otherwise this throws NullPointerException.
        Objects.requireNonNull(drmConfig.localConfiguration);
        final MediaItem.DrmConfiguration config = drmConfig.localConfiguration.drmConfiguration;
        if (config == null || PlatformUtil.SDK_INT < 18) {
            return DrmSessionManager.DRM_UNSUPPORTED;
        }
        synchronized (lock) {
            if (!PlatformUtil.areEqual(config, cachedSchemeData)) {
                cachedSchemeData = config;
                cachedSession = createSession(config);
            }
            final DrmSessionManager drmSession = cachedSession;
            Objects.requireNonNull(drmSession);
            return drmSession;
        }
    }
}
