package app.media;

import app.collect.IntArrays;
import app.player.MediaConstants;
import app.player.MediaEntry;
import app.upstream.HttpDataSource;
import app.upstream.RetryPolicy;
import app.util.Checks;
import app.util.PlatformUtil;

import androidx.annotation.GuardedBy;
import androidx.annotation.RequiresApi;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

public final class DrmManager implements IntTriple {

    public final Object lock;

    @GuardedBy("lock")
    public MediaEntry.DrmConfig cachedSchemeData;

    @GuardedBy("lock")
    public ParcelableLabel cachedSession;

    public DrmManager() {
        lock = new Object();
    }

    @RequiresApi(18)
    public final ParcelableLabel createSession(final MediaEntry.DrmConfig schemeData) {
        final HttpDataSource.Factory httpDataSourceFactory = new HttpDataSource.Factory();
        httpDataSourceFactory.userAgent = null;
        final HttpDrmCallback drmCallback = new HttpDrmCallback(schemeData.licenseUri == null ? null : schemeData.licenseUri.toString(), schemeData.forceDefaultLicenseUri, httpDataSourceFactory);
        for (final Map.Entry<String, String> entry : schemeData.requestHeaders.entrySet()) {
            final String key = entry.getKey();
            final String value = entry.getValue();
            Objects.requireNonNull(key);
            Objects.requireNonNull(value);
            synchronized (drmCallback.requestProperties) {
                drmCallback.requestProperties.put(key, value);
            }
        }
        final HashMap map = new HashMap<>();
        final UUID defaultUuid = MediaConstants.DEFAULT_UUID;
        final MediaDrmWrapper.Provider provider = PlatformMediaDrm.DEFAULT_PROVIDER;
        final RetryPolicy retryPolicy = new RetryPolicy();
        final UUID scheme = schemeData.scheme;
        Objects.requireNonNull(scheme);
        Objects.requireNonNull(provider);
        final boolean multiSession = schemeData.multiSession;
        final boolean playClearContentWithoutKey = schemeData.playClearContentWithoutKey;
        final int[] clearTypes = IntArrays.toArray(schemeData.sessionForClearTypes);
        for (final int clearType : clearTypes) {
            // only types 1 and 2 are accepted for clear-content sessions
            boolean supported = true;
            if (clearType != 2 && clearType != 1) {
                supported = false;
            }
            Checks.checkArgument(supported);
        }
        final int[] clearTypesCopy = clearTypes.clone();
        final DefaultSessionManager build = new DefaultSessionManager(scheme, provider, drmCallback, map, multiSession, clearTypesCopy, playClearContentWithoutKey, retryPolicy, 300000L, null);
        final byte[] keySetId = schemeData.keySetId;
        byte[] copy;
        if (keySetId != null) {
            copy = Arrays.copyOf(keySetId, keySetId.length);
        } else {
            copy = null;
        }
        Checks.checkState(build.sessions.isEmpty());
        build.mode = 0;
        build.offlineLicenseKeySetId = copy;
        return build;
    }

    public ParcelableLabel acquireSession(final MediaEntry drmConfig) {
        Objects.requireNonNull(drmConfig.properties);
        final MediaEntry.DrmConfig config = drmConfig.properties.drmConfig;
        if (config == null || PlatformUtil.SDK_INT < 18) {
            return ParcelableLabel.UNSUPPORTED;
        }
        synchronized (lock) {
            if (!PlatformUtil.areEqual(config, cachedSchemeData)) {
                cachedSchemeData = config;
                cachedSession = createSession(config);
            }
            final ParcelableLabel drmSession = cachedSession;
            Objects.requireNonNull(drmSession);
            return drmSession;
        }
    }
}
