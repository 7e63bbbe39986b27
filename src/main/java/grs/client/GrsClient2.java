/*
 * Sets up a client whose heavy initialization runs asynchronously on one shared single-thread
 * executor. The context constructor builds a FutureTask that creates the route manager, two
 * preference stores, the cache manager and the URL query object, then merges the stored route
 * table and drops timestamp entries older than seven days. It then loads this client's persisted
 * cache into memory and may start a background refresh. Callers must call waitForInit and get true
 * before using the fields the task assigns; until the task has run they stay null.
 */
package grs.client;

import app.config.store.GrsCacheManager;
import app.config.store.PrefsStore;
import app.grs.RouteManager;
import app.grs.config.GrsManager;
import app.url.Util;
import app.util.DefaultText;
import app.util.ExpiryChecker;

import paths.PathBuilder;

import grscommon.AppLog;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.ExecutorsUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

import strings.StringDecoder;

import params.GrsParams;

import org.json.JSONException;

public class GrsClient2 {
    public static final String logTag = StringDecoder.decode("");
    /**
     * Static and single-threaded, so init tasks from all instances run one after another in
     * submission order.
     */
    public static final ExecutorService executor = ExecutorsUtils.newSingleThreadExecutor(
            StringDecoder.decode(""));
    /**
     * Stays null when the context-free constructor is used, which makes waitForInit return false.
     */
    public FutureTask<Boolean> initTask = null;
    /**
     * Shared by all instances and incremented once per init task run, never reset.
     */
    public static AtomicInteger initCount = new AtomicInteger(0);

    /**
     * This field and the ones below are assigned on the executor thread, and FutureTask.get in
     * waitForInit makes those writes visible to the waiting caller.
     */
    public GrsUrlQuery dataProcessor;

    public GrsCacheManager routeCache;
    public PrefsStore routeStore;

    public PrefsStore localStore;

    public RouteManager routeManager;

    public Context context;

    public GrsBaseInfo grsBaseInfo;

    /**
     * Creates no init task and no stores, so this instance never reports successful
     * initialization.
     */
    public GrsClient2(GrsBaseInfo grsBaseInfo) {
        setGrsBaseInfo(grsBaseInfo);
    }

    public GrsClient2(Context context, GrsBaseInfo grsBaseInfo) {
        // Keeps the application context when one exists instead of the possibly short-lived
        // context passed in.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        setGrsBaseInfo(grsBaseInfo);
        final GrsBaseInfo finalInitInfo = this.grsBaseInfo;
        final Context appContext = this.context;
        this.initTask = new FutureTask<Boolean>(
                new Callable<Boolean>() {
                    @Override
                    public Boolean call() throws JSONException {
                        routeManager = new RouteManager();

                        localStore = new PrefsStore(
                                appContext,
                                GrsApp.getInstance().getBrand(
                                        StringDecoder.decode(""))
                                        + StringDecoder.decode(""));

                        routeStore = new PrefsStore(
                                appContext,
                                GrsApp.getInstance().getBrand(
                                        StringDecoder.decode(""))
                                        + StringDecoder.decode(""));

                        // Construction order matters: the cache manager needs both stores and the
                        // route manager, and the query object needs the cache manager.
                        routeCache = new GrsCacheManager(localStore, routeStore, routeManager);

                        dataProcessor = new GrsUrlQuery(GrsClient2.this.grsBaseInfo, routeCache, routeManager, routeStore);

                        // The first two runs always build a GrsManager and map countries; from the
                        // third run on, this happens only when no GrsManager instance exists for
                        // this package and base info.
                        if ((initCount.incrementAndGet()) > 2) {
                            if (GrsManager.getInstance(appContext.getPackageName(), GrsClient2.this.grsBaseInfo) == null) {
                                new GrsManager(appContext, finalInitInfo, true).mapCountries(finalInitInfo);
                            }
                        } else {
                            new GrsManager(appContext, finalInitInfo, true).mapCountries(finalInitInfo);
                        }
                        String requestParameters = new GrsParams(finalInitInfo, appContext).build();
                        Logger.v(logTag, StringDecoder.decode("") + requestParameters);
                        String routeTableRemoteServer = routeStore.getValue(StringDecoder.decode(""), "");
                        // Merges the stored route table with the freshly built request parameters.
                        String routeTableMerged = AppLog.update(routeTableRemoteServer, requestParameters);
                        // An empty merge result leaves the stored table untouched.
                        if (!TextUtils.isEmpty(routeTableMerged)) {
                            routeStore.putValue(StringDecoder.decode(""), routeTableMerged);
                            Logger.i(logTag, StringDecoder.decode("")
                                    + StringUtils.anonymizeMessage(routeTableMerged));
                            Logger.i(logTag, StringDecoder.decode("") + StringUtils.anonymizeMessage(routeTableRemoteServer));
                            // Only a changed table invalidates this client's cached route and
                            // triggers a new route fetch.
                            if(!routeTableMerged.equals(routeTableRemoteServer)) {
                                String grsParasKey = GrsClient2.this.grsBaseInfo.getGrsParasKey(true, true, appContext);
                                routeManager.removeCache(grsParasKey);
                                routeManager.fetchRoute(new GrsParams(finalInitInfo, appContext), null, routeStore);
                            }
                        }
                        Map<String, ?> localStoreAll;
                        PLSharedPreferences preferences = localStore.preferences;
                        // A store without preferences is treated as having no entries.
                        if (preferences == null) {
                            localStoreAll = new HashMap<>();
                        } else {
                            // Locks the shared preferences object so the snapshot of all entries
                            // is read under the same monitor as other users of it.
                            synchronized (preferences) {
                                localStoreAll = localStore.preferences.getAll();
                            }
                        }
                        if (localStoreAll == null || localStoreAll.isEmpty()) {
                            Logger.v(logTag, StringDecoder.decode(""));
                        } else {
                            for (String key : localStoreAll.keySet()) {
                                // Keys with this suffix are taken as write-time entries whose
                                // values hold a millisecond timestamp.
                                if (key.endsWith(StringDecoder.decode(""))) {
                                    String valueStr = localStore.getValue(key, "");

                                    long keyWrittenTime = 0;
                                    // A value that is empty, does not match the pattern or fails
                                    // to parse leaves the time at 0. The age is then the whole
                                    // current epoch time, far above the limit, so the entry is
                                    // purged.
                                    if (!TextUtils.isEmpty(valueStr) && valueStr.matches(StringDecoder.decode("")))  {
                                        try {
                                            keyWrittenTime = Long.parseLong(valueStr);
                                        } catch (NumberFormatException e) {
                                            Logger.w(logTag, StringDecoder.decode(""), e);
                                        }
                                    }
                                    // 写入时间超过7天的缓存项被清除
                                    if (!((System.currentTimeMillis() - keyWrittenTime) <= 604800000L)) {
                                        Logger.i(logTag, StringDecoder.decode(""));
                                        // Dropping the last four characters of the timestamp key
                                        // gives the base key. The base entry, the timestamp entry
                                        // and the path-derived entry are removed together.
                                        String baseKey = key.substring(0, key.length() - 4);
                                        String path = Util.appendString("", PathBuilder.newBuilder(baseKey));
                                        localStore.remove(baseKey);
                                        localStore.remove(key);
                                        localStore.remove(path);
                                    }
                                }
                            }
                        }

                        GrsCacheManager cacheManager = routeCache;
                        String grsParasKey = finalInitInfo.getGrsParasKey(true, true, appContext);
                        // Reads the persisted response and its time for this client's parameter
                        // key; an unparsable time becomes 0.
                        String cacheValue = cacheManager.cacheStore.getValue(grsParasKey, "");
                        String cacheTime = cacheManager.cacheStore.getValue(
                                Util.appendString("", PathBuilder.newBuilder(grsParasKey)),
                                StringDecoder.decode(""));
                        long cacheTimestamp = 0L;
                        if (!TextUtils.isEmpty(cacheTime) && cacheTime.matches(StringDecoder.decode(""))) {
                            try {
                                cacheTimestamp = Long.parseLong(cacheTime);
                            } catch (NumberFormatException e) {
                                Logger.w(GrsCacheManager.TAG, StringDecoder.decode(""), e);
                            }
                        }
                        // Loads the parsed response and its timestamp into the in-memory maps so
                        // later lookups need not read the store.
                        cacheManager.responseCache.put(grsParasKey, GrsUrlQuery.parseCache(cacheValue));
                        cacheManager.expireTimes.put(grsParasKey, cacheTimestamp);
                        // When the checker reports the stored time as expired, using a 300000 ms
                        // offset, an asynchronous refresh is started against the backup store.
                        // Initialization does not wait for it.
                        if (ExpiryChecker.isExpiredWithOffset(cacheManager.expireTimes.get(grsParasKey), 300000L)) {
                            GrsParams params = new GrsParams(finalInitInfo, appContext);
                            cacheManager.callback.fetchRouteAsync(params, null, null, cacheManager.backupStore);
                        }

                        // Completes with true only after all steps above succeed; any exception
                        // makes waitForInit return false.
                        return Boolean.TRUE;
                    }
                });

        // The constructor returns at once; the work happens later on the shared executor.
        executor.execute(this.initTask);
        Logger.i(logTag, StringDecoder.decode(""),
                DefaultText.getDefaultText(),
                finalInitInfo.getAppName(),
                grsBaseInfo.getRegCountry(),
                grsBaseInfo.getSerCountry(),
                grsBaseInfo.getIssueCountry()
        );
    }

    /**
     * Keeps a private clone so later changes to the caller's object do not affect this client. If
     * cloning is unsupported, copy is used instead.
     */
    public final void setGrsBaseInfo(GrsBaseInfo grsBaseInfo) {
        try {
            this.grsBaseInfo = grsBaseInfo.clone();
        } catch (CloneNotSupportedException e) {
            Logger.w(logTag, StringDecoder.decode(""), e);
            this.grsBaseInfo = grsBaseInfo.copy();
        }
    }

    /**
     * Blocks up to 8 seconds for initialization. A null task, cancellation, a task failure, a
     * timeout, an interrupt or any other exception all give false.
     */
    public final boolean waitForInit() {
        if (this.initTask == null) {
            return false;
        }

        try {
            return (this.initTask.get(8, TimeUnit.SECONDS)).booleanValue();
        } catch (CancellationException e) {
            Logger.i(logTag, StringDecoder.decode(""));
        }  catch (ExecutionException e) {
            Logger.w(logTag, StringDecoder.decode(""), e);
        } catch (TimeoutException e) {
            // A timeout does not cancel the task, so it keeps running and a later call can still
            // return true.
            Logger.w(logTag, StringDecoder.decode(""));
        } catch (final InterruptedException e) {
            Logger.w(logTag, StringDecoder.decode(""), e);
        } catch (Exception e) {
            Logger.w(logTag, StringDecoder.decode(""), e);
        }
        return false;
    }
}
