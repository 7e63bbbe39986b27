/*
 * Resolves service URLs for a GrsBaseInfo, first from GrsCacheManager data held in memory and then
 * through RouteManager network fetches or the GrsManager local configuration. The synchronous
 * queryUrl and queryUrls return at once, while SingleUrlCallback and MultiUrlCallback receive
 * asynchronous HttpResponse results and pass a URL or URL map to the caller's callback. The static
 * parsers turn the JSON bodies into maps keyed by service name and then by URL key. The keys that
 * select cached data come from grsBaseInfo.getGrsParasKey(true, true, context), so writers and
 * readers of the cache must use those same flags.
 */
package grs.client;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;
import com.huawei.hms.framework.network.grs.IQueryUrlCallBack;
import com.huawei.hms.framework.network.grs.IQueryUrlsCallBack;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.grs.HttpResponse;
import app.grs.RouteManager;

import app.config.store.GrsCacheManager;
import app.config.store.PrefsStore;
import app.config.store.StateHolder;

import app.grs.config.GrsManager;

import strings.StringDecoder;

import app.util.ExpiryChecker;

import params.GrsParams;

import org.json.JSONException;
import org.json.JSONObject;

public class GrsUrlQuery {

    public static final String TAG = StringDecoder.decode("");

    public final GrsBaseInfo grsBaseInfo;
    /**
     * Only the cacheStore, responseCache, expireTimes, callback and backupStore parts of this
     * manager are read here; they are shared with every other holder of the same manager.
     */
    public GrsCacheManager cache;
    public RouteManager queryManager;
    public PrefsStore queryConfig;

    public GrsUrlQuery(
            GrsBaseInfo baseInfo, GrsCacheManager cacheManager,
            RouteManager routeManager, PrefsStore prefsStore) {
        this.grsBaseInfo = baseInfo;
        this.cache = cacheManager;
        this.queryManager = routeManager;
        this.queryConfig = prefsStore;
    }


    /**
     * Blocking fetch of the raw response body for key; the result is JSON text, not a single URL,
     * and is empty when nothing could be fetched.
     */
    public String queryUrl(final Context context, final String key) {
        HttpResponse response = this.queryManager.fetchRoute(
                new GrsParams(this.grsBaseInfo, context), key, this.queryConfig);
        // A null response means the fetch produced nothing, so an empty string is returned rather
        // than null.
        if (response == null) return "";

        // A fresh body is returned as is and is not written to the cache here.
        if (!response.isNotModified()) return response.content;
        // not modified: use cache data
        GrsCacheManager cache = this.cache;
        // The stored body is looked up under the same parameter key that queryUrls uses, with an
        // empty string as the default when nothing is stored.
        String cacheKey = grsBaseInfo.getGrsParasKey(true, true, context);
        return cache.cacheStore.getValue(cacheKey, "");
    }

    /**
     * Returns the URL map for serviceName and reports through requestFlag.state how the cached
     * data was judged; state is left untouched when no cached data exists for this parameter key.
     */
    public final Map<String, String> queryUrls(String serviceName,
                          StateHolder requestFlag, Context context) {
        GrsCacheManager cache = this.cache;
        Map<String, Map<String, String>> cacheMap = null;
        String key = grsBaseInfo.getGrsParasKey(true, true, context);
        // The per-parameter cache maps service names to their key-to-URL maps; a missing or empty
        // entry is treated the same as a cache miss.
        Map<String, Map<String, String>> serviceCache = cache.responseCache.get(key);
        if (serviceCache != null && !serviceCache.isEmpty()) {
            cacheMap = serviceCache;
            // check expiration
            String key_ = grsBaseInfo.getGrsParasKey(true, true, context);
            Long expire = cache.expireTimes.get(key_);
            // Expired data is still used below as cacheMap, so a caller may get stale URLs with
            // state 2 and should decide from the flag whether to refresh.
            if (ExpiryChecker.isExpired(expire)) {
                // expired
                requestFlag.state = 2;
            } else {
                // Data that is not yet expired but for which isExpiredWithOffset returns true with
                // offset 300000 starts a background fetch, and the cached map is still returned
                // with state 1.
                if (ExpiryChecker.isExpiredWithOffset(expire, 300000L)) {
                    // soft req
                    GrsParams arguments = new GrsParams(grsBaseInfo, context);
                    cache.callback.fetchRouteAsync(arguments, null, serviceName, cache.backupStore);
                }
                // hit cache
                requestFlag.state = 1;
            }
        } else {
            // An empty map makes the lookup below miss, so control goes straight to the GrsManager
            // path.
            cacheMap = new HashMap<String, Map<String, String>>();
        }
        Map<String, String> urlMap = cacheMap.get(serviceName);
        if (urlMap != null && !urlMap.isEmpty()) {
            GrsManager.clearCache(context, grsBaseInfo);
            return urlMap;
        }
        // With no cached entry for serviceName, the map comes from GrsManager.queryUrls with its
        // last argument false, unlike the callbacks, which pass true.
        GrsManager grsManager = GrsManager.getInstance(context.getPackageName(), grsBaseInfo);
        Map<String, String> urls = grsManager.queryUrls(context, this.cache, grsBaseInfo, serviceName, false);
        // A null result is replaced by an empty map so callers never get null.
        if (urls == null) {
            return new HashMap<String, String>();
        }
        return urls;
    }


    /**
     * Parses a stored cache body into service name to URL map; for example {"svc":{"ROOT":"x"}}
     * gives svc -> {ROOT -> x}.
     */
    public static Map<String, Map<String, String>> parseCache(String data) {
        // create cache
        Map<String, Map<String, String>> cache =
                new ConcurrentHashMap<String, Map<String, String>>(16);
        // Empty or null input yields an empty, still writable map.
        if (TextUtils.isEmpty(data)) {
            Logger.v(TAG, StringDecoder.decode(""));
            return cache;
        }

        try {
            JSONObject json = new JSONObject(data);
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                // getJSONObject throws when a value is not an object, which ends the whole loop;
                // entries added before that point stay in the returned map.
                JSONObject jsonMap = json.getJSONObject(key);
                if (!TextUtils.isEmpty(key)) {
                    // build map of each serviceName, then add to cache
                    cache.put(key, parseJsonMap(jsonMap));
                }
            }
        } catch (JSONException ex) {
            Logger.w(TAG, StringDecoder.decode(""),
                    StringUtils.anonymizeMessage(ex.getMessage()));
        }
        return cache;
    }


    /**
     * Extracts only the object for serviceName from a response body; for example
     * {"svc":{"ROOT":"x","port":443}} gives ROOT -> x and port -> "443".
     */
    public static Map<String, String> parseUrls(String data, String serviceName) {
        Map<String, String> map = new HashMap<String, String>();
        if (TextUtils.isEmpty(data)) {
            Logger.w(TAG, StringDecoder.decode(""));
            return map;
        }

        try {
            JSONObject json = new JSONObject(data);

            JSONObject serviceJson = null;
            // A missing service name is logged and leaves the map empty, which the callbacks treat
            // as having no fresh URLs.
            if (json.has(serviceName)) {
                serviceJson = json.getJSONObject(serviceName);
            }

            if (serviceJson != null) {
                Iterator<String> keys = serviceJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Values are copied with toString without an emptiness check, unlike
                    // parseJsonMap, so an empty string is kept here.
                    map.put(key, serviceJson.get(key).toString());
                }
            } else {
                Logger.w(TAG, StringDecoder.decode(""), serviceName);
            }
        } catch (JSONException ex) {
            Logger.w(TAG, StringDecoder.decode(""),
                    StringUtils.anonymizeMessage(ex.getMessage()));
        }

        return map;
    }


    /**
     * Builds a ConcurrentHashMap from one service object, which cannot hold null keys or values,
     * so empty keys and empty values are dropped.
     */
    public static Map<String, String> parseJsonMap(JSONObject jsonObject) {
        Map<String, String> cache = new ConcurrentHashMap<String, String>(16);
        try {
            Iterator<String> mapKeys = jsonObject.keys();
            while (mapKeys.hasNext()) {
                String mapKey = mapKeys.next();
                // A JSON null becomes the text "null", which is not empty and is kept.
                String mapValue = jsonObject.get(mapKey).toString();
                if (!TextUtils.isEmpty(mapKey) && !TextUtils.isEmpty(mapValue)) {
                    cache.put(mapKey, mapValue);
                }
            }
        } catch (JSONException jsonException) {
            Logger.w(TAG, StringDecoder.decode(""),
                    StringUtils.anonymizeMessage(jsonException.getMessage()));
        }
        return cache;
    }


    /**
     * Finishes an asynchronous single-URL query: a fresh URL for key wins, then cachedUrl, then
     * the GrsManager queryService result.
     */
    public static class SingleUrlCallback implements GrsCallback {

        public String serviceName;

        public String key;

        public IQueryUrlCallBack callback;

        /**
         * URL already known for this key before the fetch; an empty or null value means there is
         * no fallback from cache.
         */
        public String cachedUrl;

        public Context context;

        public GrsBaseInfo baseInfo;

        public GrsCacheManager cache;

        public SingleUrlCallback(String serviceName, String key, IQueryUrlCallBack callback,
                                 String cachedUrl, Context context,
                                 GrsBaseInfo baseInfo, GrsCacheManager cache) {
            this.serviceName = serviceName;
            this.key = key;
            this.callback = callback;
            this.cachedUrl = cachedUrl;
            this.context = context;
            this.baseInfo = baseInfo;
            this.cache = cache;
        }

        @Override
        public void onResult(HttpResponse response) {
            // The response body is parsed for serviceName only; a body without that service gives
            // an empty map and so a miss on key.
            Map<String, String> urls = GrsUrlQuery.parseUrls(response.content, serviceName);
            String url;
            if (!urls.containsKey(key)) {
                if (!TextUtils.isEmpty(this.cachedUrl)) {
                    Logger.i(TAG, StringDecoder.decode(""));
                    callback.onCallBackSuccess(cachedUrl);
                    return;
                } else {
                    if (!TextUtils.isEmpty(this.cachedUrl)) {
                        callback.onCallBackFail(-5);
                        return;
                    } else {
                        Logger.i(TAG, StringDecoder.decode(""));
                        // With neither a fresh nor a cached URL, the value comes from
                        // GrsManager.queryService with its last argument true and is reported as
                        // success even if it is empty.
                        url = GrsManager.getInstance(context.getPackageName(), baseInfo)
                                .queryService(context, cache, baseInfo, serviceName, key, true);
                        callback.onCallBackSuccess(url);
                        return;
                    }
                }
            }
            Logger.i(TAG, StringDecoder.decode(""));
            // Reached only when the parsed map holds key; the stored value is passed on as given.
            url = urls.get(key);
            callback.onCallBackSuccess(url);
        }

        @Override
        public void onError() {
            // A failed fetch falls back to the cached URL first, so the caller sees success
            // whenever a URL was cached.
            if (!TextUtils.isEmpty(this.cachedUrl)) {
                Logger.i(TAG, StringDecoder.decode(""));
                callback.onCallBackSuccess(cachedUrl);
            } else {
                if (TextUtils.isEmpty(this.cachedUrl)) {
                    Logger.i(TAG, StringDecoder.decode(""));
                    // Without a cached URL, the GrsManager lookup is used and still reported
                    // through onCallBackSuccess.
                    String queryServiceUrl =
                            GrsManager.getInstance(context.getPackageName(), baseInfo).queryService(
                                    context, cache, baseInfo, serviceName, key, true);
                    callback.onCallBackSuccess(queryServiceUrl);
                } else {
                    callback.onCallBackFail(-3);
                }

            }
        }

    }


    /**
     * Finishes an asynchronous query for all URLs of a service, choosing between fresh, cached and
     * GrsManager data.
     */
    public static class MultiUrlCallback implements GrsCallback {

        public String serviceName;

        /**
         * null and empty mean different things here: null leads to the GrsManager lookup, while an
         * empty map makes the query fail.
         */
        public Map<String, String> cachedUrls;

        public IQueryUrlsCallBack callback;

        public Context context;

        public GrsBaseInfo baseInfo;

        public GrsCacheManager cache;

        public MultiUrlCallback(String serviceName, Map<String, String> cachedUrls,
                                IQueryUrlsCallBack callback, Context context,
                                GrsBaseInfo baseInfo, GrsCacheManager cache) {
            this.serviceName = serviceName;
            this.cachedUrls = cachedUrls;
            this.callback = callback;
            this.context = context;
            this.baseInfo = baseInfo;
            this.cache = cache;
        }

        @Override
        public void onResult(HttpResponse response) {
            Map<String, String> urls = GrsUrlQuery.parseUrls(response.content, serviceName);
            Map<String, String> queryUrls;
            // Fresh URLs are used whenever the parsed map has at least one entry, even if the
            // cached map has more keys.
            if (urls.isEmpty()) {
                // With no fresh URLs, a non-null empty cache fails with -5, a null cache goes to
                // GrsManager, and a non-empty cache is returned.
                if ((null == this.cachedUrls) || cachedUrls.isEmpty()) {
                    if (null != this.cachedUrls) {
                        callback.onCallBackFail(-5);
                    } else {
                        Logger.i(TAG, StringDecoder.decode(""));
                        queryUrls = GrsManager.getInstance(context.getPackageName(), baseInfo)
                                .queryUrls(context, cache, baseInfo, serviceName, true);
                        callback.onCallBackSuccess(queryUrls);
                    }
                } else {
                    Logger.i(TAG, StringDecoder.decode(""));
                    callback.onCallBackSuccess(this.cachedUrls);
                }
            } else {
                Logger.i(TAG, StringDecoder.decode(""));
                callback.onCallBackSuccess(urls);
            }
        }

        @Override
        public void onError() {
            // On a fetch error, a null cache leads to the GrsManager lookup, an empty cache fails
            // with -3, and a non-empty cache is returned as success.
            if ((null == this.cachedUrls) || cachedUrls.isEmpty()) {
                if (null == this.cachedUrls) {
                    Logger.i(TAG, StringDecoder.decode(""));
                    Map<String, String> sQueryUrls =
                            GrsManager.getInstance(context.getPackageName(), baseInfo).queryUrls(
                                    context, cache, baseInfo, serviceName, true);
                    callback.onCallBackSuccess(sQueryUrls);
                } else {
                    callback.onCallBackFail(-3);
                }
            } else {
                Logger.i(TAG, StringDecoder.decode(""));
                callback.onCallBackSuccess(this.cachedUrls);
            }

        }
    }

}
