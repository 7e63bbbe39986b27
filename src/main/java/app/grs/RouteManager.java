/*
 * Removes duplicate route queries that share a GRS parameter key. fetchRoute blocks its caller on
 * a Future. Under a lock it either reuses a Future cached for that key less than five minutes ago,
 * or it submits new work to the shared executor. No work is submitted when the network is down or
 * when CacheManager shows an earlier request for the key is still inside its wait window. The
 * submitted work builds a GrsServiceClient and runs a GrsQueryTask on the same executor with a
 * timeout. fetchRouteAsync runs fetchRoute on the executor and reports to a callback, and
 * removeCache drops a key so the next call submits again.
 */
package app.grs;

import android.content.Context;
import android.os.SystemClock;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.NetworkUtil;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import grs.client.GrsCallback;

import app.config.store.GrsCacheManager;
import app.config.store.PrefsStore;

import app.util.CacheManager;

import model.CacheEntry;
import params.GrsParams;
import app.grs.model.ServerConfig;

import strings.StringDecoder;

public class RouteManager {
    public GrsCacheManager clientConfig;
    public final ExecutorService executor = ExecutorsUtils.newCachedThreadPool(StringDecoder.decode(""));
    /**
     * Maps grsParasKey to a CacheEntry that wraps the Future and its creation time. An entry older
     * than five minutes is replaced on the next call for that key and is otherwise removed only by
     * removeCache.
     */
    public final Map<String, CacheEntry> routeCache = new ConcurrentHashMap<>(16);
    /**
     * Guards the check, submit and put steps as one unit, so two threads asking for the same key
     * share one Future; the concurrent map alone would not make that sequence atomic.
     */
    public final Object lock = new Object();

    public HttpResponse fetchRoute(final GrsParams grsParams, final String name, final PrefsStore grsSharedPrefsService) {
        Future future;
        Logger.d(StringDecoder.decode(""), "" + name);
        GrsBaseInfo info = grsParams.baseInfo;
        Context context = grsParams.context;
        String grsParasKey = info.getGrsParasKey(true, true, context);
        Logger.v(StringDecoder.decode(""), "" + grsParasKey);
        synchronized (this.lock) {
            // With no network, null is returned before the cache is read or written.
            if (!NetworkUtil.isNetworkAvailable(grsParams.context)) {
                return null;
            }
            CacheManager.CacheEntry requestInfo = CacheManager.getEntry(grsParasKey);
            CacheEntry cacheEntry = this.routeCache.get(grsParasKey);
            // reuse a pending or recent request for the same key for up to five minutes
            if (cacheEntry != null && SystemClock.elapsedRealtime() - cacheEntry.timestamp <= 300000L) {
                future = cacheEntry.future;
            } else {
                // The entry's startTime is used as the length of the window measured from its
                // endTime. For example, with endTime 10000, startTime 5000 and a current time of
                // 14000, the difference is 4000, which is at most 5000, so null is returned
                // without a request.
                if (requestInfo != null && SystemClock.elapsedRealtime() - requestInfo.endTime <= requestInfo.startTime) {
                    return null;
                }
                Logger.d(StringDecoder.decode(""), StringDecoder.decode(""));
                future = this.executor.submit(new Callable() {
                    @Override
                    public Object call() {
                        GrsServiceClient client = new GrsServiceClient(grsParams, RouteManager.this.clientConfig);
                        ExecutorService executorService = RouteManager.this.executor;
                        String requestName = name;
                        PrefsStore prefsStore = grsSharedPrefsService;
                        // The query runs only when the client has at least one URL in appUrls or
                        // urls; otherwise the Future yields null.
                        if (!client.appUrls.isEmpty() || !client.urls.isEmpty()) {
                            try {
                                ServerConfig routeConfig = client.latestResponse;
                                // The timeout is in seconds and comes from the latest server
                                // config, with 10 when there is none.
                                int timeout = routeConfig != null ? routeConfig.duration : 10;
                                // This outer task blocks while the inner GrsQueryTask runs on the
                                // same executor. On timeout or failure the exception is logged and
                                // null is returned; this code does not cancel the inner task.
                                return (HttpResponse) executorService.submit(new GrsQueryTask(client, executorService, requestName, prefsStore)).get(timeout, TimeUnit.SECONDS);
                            } catch (CancellationException e) {
                                Logger.i(GrsServiceClient.TAG, StringDecoder.decode(""));
                            } catch (ExecutionException | InterruptedException e) {
                                Logger.w(GrsServiceClient.TAG, StringDecoder.decode(""), e);
                            } catch (TimeoutException e) {
                                Logger.w(GrsServiceClient.TAG, StringDecoder.decode(""));
                            } catch (Exception e) {
                                Logger.w(GrsServiceClient.TAG, StringDecoder.decode(""), e);
                            }
                        }
                        return null;
                    }
                });
                // The entry is stored while the lock is still held, so later callers within five
                // minutes get this same Future, including its finished result.
                this.routeCache.put(grsParasKey, new CacheEntry(future));
            }
        }
        try {
            // The wait happens outside the lock, so callers for other keys are not held up; it has
            // no timeout of its own beyond the inner one.
            return (HttpResponse) future.get();
        } catch (CancellationException | ExecutionException | InterruptedException e) {
            Logger.w(StringDecoder.decode(""), StringDecoder.decode(""), e);
            return null;
        }
    }

    public void removeCache(String cacheName) {
        synchronized (this.lock) {
            this.routeCache.remove(cacheName);
        }
    }

    public void fetchRouteAsync(final GrsParams grsParams, final GrsCallback grsCallback, final String name, final PrefsStore grsSharedPrefsService) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                // Blocks a pool thread on fetchRoute. Any null result, whether from no network,
                // the wait window, no URLs, a timeout or a failure, becomes onError.
                HttpResponse response = RouteManager.this.fetchRoute(grsParams, name, grsSharedPrefsService);
                GrsCallback callback = grsCallback;
                if (callback != null) {
                    String tag = StringDecoder.decode("");
                    if (response == null) {
                        Logger.v(tag, StringDecoder.decode(""));
                        callback.onError();
                    } else {
                        Logger.v(tag, StringDecoder.decode(""));
                        callback.onResult(response);
                    }
                }
            }
        });
    }
}
