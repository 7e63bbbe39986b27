/*
 * Holds the state for querying a set of service-discovery servers and recording the first usable
 * answer. The constructor loads a server configuration from an asset into a static cache, builds a
 * plain URL and possibly an app-specific URL for each configured server, and reads a stored cache
 * key. queryUrls submits one fetch task per URL, waiting briefly for each in turn, then waits
 * longer on the outstanding futures until an OK or not-modified response appears. handleResult,
 * synchronized, records every response, keeps the first OK or not-modified one, passes it to the
 * cache manager and cancels the other in-flight requests. pendingRequests and results are shared
 * by these paths and by GrsQueryTask.
 */
package app.grs;

import app.config.store.GrsCacheManager;
import app.config.store.PrefsStore;

import app.grs.cache.ServerConfigCache;
import app.grs.config.GrsManager;
import params.GrsParams;
import app.grs.model.ServerConfig;

import app.util.AssetTextReader;
import app.util.CacheManager;

import grscommon.ServiceCache;

import paths.PathBuilder;


import android.support.v4.media.session.SharedSteps;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;
import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GrsServiceClient
{

    public static final String TAG = StringDecoder.decode("");
    public final Context context;
    public final GrsBaseInfo baseInfo;
    /**
     * Futures of submitted fetch tasks keyed by request URL; a repeated URL replaces the earlier
     * entry, and GrsQueryTask clears the map before its retry pass.
     */
    public final Map<String, Future<HttpResponse>> pendingRequests;
    public final GrsParams params;
    /**
     * Every response passed to handleResult; GrsQueryTask copies and clears it after each call.
     */
    public final List<HttpResponse> results;
    /**
     * First OK or not-modified response accepted by handleResult; once set, later responses are
     * only recorded in results.
     */
    public HttpResponse cachedResult;
    public final JSONArray reportData;
    public final GrsCacheManager resultSaver;
    /**
     * App-specific request URLs, filled only when a base-info or override app name is non-empty at
     * construction time.
     */
    public final List<String> appUrls;
    /**
     * Request URLs built from each accepted server address plus the configured service path.
     */
    public final List<String> urls;
    public ServerConfig latestResponse;
    public String cacheKey;
    /**
     * Per-URL wait in seconds during queryUrls' first pass; with the default 1, a slow server
     * delays the next address by at most about one second.
     */
    public long timeout;

    public GrsServiceClient(GrsParams grsparams, GrsCacheManager cachemanager)
    {
        // Concurrent collections let handleResult and queryUrls work on the same state from
        // different threads.
        pendingRequests = new ConcurrentHashMap<>(16);
        results = new CopyOnWriteArrayList<>();
        reportData = new JSONArray();
        appUrls = new CopyOnWriteArrayList<>();
        urls = new CopyOnWriteArrayList<>();
        cacheKey = "";
        timeout = 1L;
        params = grsparams;
        baseInfo = grsparams.baseInfo;
        context = grsparams.context;
        resultSaver = cachemanager;

        String s = ServerConfigCache.TAG;

        ServerConfig cache;

        // The server configuration is parsed once and shared by all clients
        synchronized (ServerConfigCache.class) {
            // The class lock makes concurrent constructors share one parse; a null config means no
            // earlier attempt produced one, so the asset is read again.
            cache = ServerConfigCache.config;

            if (cache == null) {
                String readStringFromXml = StringDecoder.decode("");
                GrsApp app = GrsApp.getInstance();
                readStringFromXml = app.getBrand(readStringFromXml);
                String cachePrefix = StringDecoder.decode("");
                readStringFromXml = readStringFromXml + cachePrefix;
                readStringFromXml = AssetTextReader.readAsset(readStringFromXml, this.context);
                // An empty asset leaves the static config null, and the next client will try
                // again.
                boolean isEmpty = TextUtils.isEmpty(readStringFromXml);
                if (!isEmpty) {
                    try {
                        JSONObject cacheRoot = new JSONObject(readStringFromXml);
                        String cacheKey = StringDecoder.decode("");
                        JSONObject policyObj = cacheRoot.getJSONObject(cacheKey);
                        cacheKey = StringDecoder.decode("");
                        JSONArray appsArray = policyObj.getJSONArray(cacheKey);

                        ArrayList<String> grsPoliciesList = null;
                        if (appsArray != null && appsArray.length() > 0) {
                            grsPoliciesList = new ArrayList<>();

                            // Each element is stored via toString, so non-string entries are kept
                            // in their text form.
                            for (int i = 0; i < appsArray.length(); i++) {
                                Object obj0 = appsArray.get(i);
                                String appName = obj0.toString();
                                grsPoliciesList.add(appName);
                            }
                        }
                        // The config object is published before the remaining fields are read, so
                        // a JSONException on a later field leaves a partly filled config that
                        // later clients reuse without reparsing.
                        ServerConfigCache.config = new ServerConfig();
                        ServerConfigCache.config.serverUrls = grsPoliciesList;

                        String grsPoliciesUrl = policyObj.getString(StringDecoder.decode(""));
                        ServerConfigCache.config.appPathFormat = grsPoliciesUrl;

                        grsPoliciesUrl = policyObj.getString(StringDecoder.decode(""));
                        ServerConfigCache.config.servicePath = grsPoliciesUrl;

                        int grsPoliciesDuration = policyObj.getInt(StringDecoder.decode(""));
                        ServerConfigCache.config.duration = grsPoliciesDuration;
                    } catch (JSONException e) {
                        String grsPoliciesTag = ServerConfigCache.TAG;
                        Object jsonErrorMessage = StringUtils.anonymizeMessage(e.getMessage());
                        Logger.w(grsPoliciesTag, StringDecoder.decode(""), new Object[]{jsonErrorMessage});
                    }
                    cache = ServerConfigCache.config;
                }
            }
        }

        // Without a config no URLs are built and both lists stay empty, so queryUrls has nothing
        // to submit.
        if (cache == null) {
            String s1 = StringDecoder.decode("");
            Logger.w(TAG, s1);
        } else {
            latestResponse = cache;
            List<String> grsPoliciesList1 = cache.serverUrls;

            if (grsPoliciesList1 != null && grsPoliciesList1.size() > 0) {
                int size = grsPoliciesList1.size();
                // More than ten server addresses makes the constructor throw rather than build any
                // URL.
                if (size > 10) {
                    String illegalArgsInfo = StringDecoder.decode("");
                    throw new IllegalArgumentException(illegalArgsInfo);
                }

                String format = cache.appPathFormat;
                String suffix = cache.servicePath;

                int allUrlsSize = grsPoliciesList1.size();
                if (allUrlsSize > 0) {
                    Iterator<String> urlsIterator = grsPoliciesList1.iterator();
                    while (urlsIterator.hasNext()) {
                        String originalUrl = urlsIterator.next();
                        // Addresses lacking the required prefix are skipped with a warning and add
                        // to neither list.
                        boolean urlOk = originalUrl.startsWith(StringDecoder.decode(""));
                        if (!urlOk) {
                            Logger.w(TAG, StringDecoder.decode(""));
                            continue;
                        }

                        String grsPath;
                        // An app URL is built when either name is set, and a non-empty override
                        // name wins over the base-info name. Example: format "/x/%s" with name "N"
                        // formats to "/x/N"; Locale.ROOT keeps the result independent of the
                        // device locale.
                        if (!TextUtils.isEmpty(baseInfo.getAppName()) || !TextUtils.isEmpty(getOverrideAppName())) {
                            StringBuilder appUrlBuilder = PathBuilder.newBuilder(originalUrl);
                            String overrideAppName2 = TextUtils.isEmpty(getOverrideAppName())
                                    ? baseInfo.getAppName() : getOverrideAppName();
                            String appUrlSuffix = String.format(Locale.ROOT, format, overrideAppName2);
                            appUrlBuilder.append(appUrlSuffix);

                            grsPath = baseInfo.getGrsReqParamJoint(false, false, StringDecoder.decode(""), this.context);
                            if (!TextUtils.isEmpty(grsPath)) {
                                String appendSuffix = "";
                                SharedSteps.join(appendSuffix, appUrlBuilder, grsPath);
                            }

                            appUrls.add(appUrlBuilder.toString());
                        }

                        // The plain URL is added for every accepted address regardless of app
                        // name; its request parameters are built with the override name, which may
                        // be empty.
                        StringBuilder parambuild = PathBuilder.newBuilder(originalUrl).append(suffix);
                        String nameParam = getOverrideAppName();
                        grsPath = baseInfo.getGrsReqParamJoint(false, false, nameParam, this.context);
                        if (!TextUtils.isEmpty(grsPath)) {
                            String appendSuffix2 = "";
                            SharedSteps.join(appendSuffix2, parambuild, grsPath);
                        }

                        urls.add(parambuild.toString());
                    }
                }

                Object appUrlsValue = appUrls;
                Object appUrlsValue2 = urls;

                String tagy = TAG;
                String s3 = StringDecoder.decode("");

                Logger.v(tagy, s3, appUrlsValue, appUrlsValue2);
            } else {
                String skipInfo = StringDecoder.decode("");
                Logger.v(TAG, skipInfo);
            }
        }

        // The stored cache key is looked up under the request-parameter key plus a fixed suffix; a
        // missing value yields "", the same as the initial value.
        boolean configVersion = true;
        boolean configUnused = true;
        String configName = baseInfo.getGrsParasKey(configVersion, configUnused, context);

        StringBuilder keyBuild = PathBuilder.newBuilder(configName);

        String query = StringDecoder.decode("");
        keyBuild.append(query);

        String hashKey = keyBuild.toString();
        String hashDefault = "";

        query = resultSaver.cacheStore.getValue(hashKey, hashDefault);
        cacheKey = query;
    }

    /**
     * Returns the last response obtained, which may be non-OK, or null when nothing completed;
     * callers must check the status themselves.
     */
    public final HttpResponse queryUrls(ExecutorService executor, List<String> pendingList, String param, PrefsStore listener)
    {
        HttpResponse lastRes = null;

        int threadNum;
        // First pass: requests go out one address at a time, each waited on for timeout seconds; a
        // slow request stays running in pendingRequests while the next address is tried.
        for (threadNum = 0; threadNum < pendingList.size(); threadNum++) {

            String reqPath = pendingList.get(threadNum);
            boolean found;

            if (TextUtils.isEmpty(reqPath)) {
                found = false;
            } else {

                Callable task1;
                Context cTemp = context;
                GrsBaseInfo baseTemp = baseInfo;

                GrsUrlTypes.UrlType urlType;
                boolean urlPathEmpty = reqPath.isEmpty();
                if (urlPathEmpty) {
                    urlType = GrsUrlTypes.UrlType.NONE;
                }
                else {
                    Uri urlUri = Uri.parse(reqPath);
                    String urlPath = urlUri.getPath();

                    // The V2 pattern is checked first, so a path containing both patterns is
                    // treated as V2.
                    String grs2Pattern = StringDecoder.decode("");
                    boolean isGrs2ServerUrl = urlPath.contains(grs2Pattern);
                    if (isGrs2ServerUrl) {
                        urlType = GrsUrlTypes.UrlType.V2;
                    } else {
                        String grs1Pattern = StringDecoder.decode("");
                        boolean isGrs1ServerUrl = urlPath.contains(grs1Pattern);

                        if (isGrs1ServerUrl) {
                            urlType = GrsUrlTypes.UrlType.V1;
                        } else {
                            urlType = GrsUrlTypes.UrlType.NONE;
                        }
                    }
                }

                GrsUrlTypes.UrlType noneType = GrsUrlTypes.UrlType.NONE;

                boolean matchNoneType = noneType.equals(urlType);
                // Addresses of neither type submit nothing and, by continuing here, never end the
                // pass early.
                if (matchNoneType) {
                    // neither endpoint: nothing to ask at this address
                    continue;
                } else {

                    GrsUrlTypes.UrlType grs2ServerUrlType = GrsUrlTypes.UrlType.V2;

                    boolean grsServerUrl2Result = grs2ServerUrlType.equals(urlType);
                    if (grsServerUrl2Result) {
                        task1 = new HttpFetchTask2(reqPath, threadNum, this, cTemp, param, baseTemp);
                    } else {
                        task1 = new HttpFetchTask(reqPath, threadNum, this, cTemp, param, baseTemp, listener);
                    }
                }

                Future<HttpResponse> fut = executor.submit(task1);
                // Recording the future before waiting lets handleResult and the second pass reach
                // it even if this wait times out.
                pendingRequests.put(reqPath, fut);

                try {
                    HttpResponse httpResponse = (HttpResponse) fut.get(timeout, TimeUnit.SECONDS);
                    lastRes = httpResponse;

                    // A null or unsuccessful response lets the pass move on to the next address.
                    if (lastRes != null && (lastRes.isOk() || lastRes.isNotModified())) {
                        String foundValidRespMsg = StringDecoder.decode("");
                        Logger.i(TAG, foundValidRespMsg);
                        found = true;
                    } else {
                        found = false;
                    }

                } catch (CancellationException e) {
                    String foundValidRespMsg2 = StringDecoder.decode("");
                    Logger.i(TAG, foundValidRespMsg2);
                    found = true;
                } catch (ExecutionException e2) {
                    String execErrorInfo = StringDecoder.decode("");
                    Logger.w(TAG, execErrorInfo, e2);
                    found = false;
                } catch (InterruptedException e3) {
                    String intErrorInfo = StringDecoder.decode("");
                    Logger.w(TAG, intErrorInfo, e3);
                    found = true;
                } catch (TimeoutException e4) {
                    String timeoutErrorInfo = StringDecoder.decode("");
                    Logger.w(TAG, timeoutErrorInfo);
                    found = false;
                }
            }

            if (found) {
                String cancellingRestInfo = StringDecoder.decode("");
                Logger.v(TAG, cancellingRestInfo);
                break;
            }
        }

        // Wait for the remaining requests until one of them succeeds
        Map.Entry<String, Future<HttpResponse>> entry;
        // Second pass: visits every recorded future in the map's iteration order, which need not
        // follow submission order, waiting up to 40000 ms each; each completed get replaces
        // lastRes, good or not. Example: addresses A and B with timeout 1; A is still running
        // after 1 s, B returns a non-OK response, so this loop waits up to 40 s on A and returns
        // what it yields.
        Iterator<Map.Entry<String, Future<HttpResponse>>> iterator = pendingRequests.entrySet().iterator();

        while (iterator.hasNext()) {
            // Checked before taking the next entry, so a success from the first pass skips all
            // further waiting.
            if (lastRes != null) {
                if (lastRes.isOk())
                    break;

                boolean result = lastRes.isNotModified();
                if (result)
                    break;
            }

            entry = iterator.next();
            int wtSeconds = 40000;

            try {
                Future<HttpResponse> getter = entry.getValue();
                TimeUnit getUnit = TimeUnit.MILLISECONDS;
                HttpResponse httpResponse = getter.get(wtSeconds, getUnit);
                lastRes = httpResponse;
            } catch (CancellationException e) {
                String cancelTaskInfo = StringDecoder.decode("");
                Logger.i(TAG, cancelTaskInfo);
            } catch (ExecutionException e) {
                String qryErrorInfo = StringDecoder.decode("");
                Logger.w(TAG, qryErrorInfo, e);
            } catch (InterruptedException e) {
                String qryErrorInfo = StringDecoder.decode("");
                Logger.w(TAG, qryErrorInfo, e);
            } catch (TimeoutException e) {

                String timeoutErrorInfo2 = StringDecoder.decode("");
                Logger.w(TAG, timeoutErrorInfo2);

                // A request that misses the long wait is cancelled with interruption; lastRes
                // keeps its earlier value.
                Future<HttpResponse> getBoolTmp = entry.getValue();
                boolean valueCancelled = getBoolTmp.isCancelled();
                if (!valueCancelled) {
                    Future<HttpResponse> getBool = entry.getValue();
                    getBool.cancel(true);
                }
            }
        }

        return lastRes;
    }

    /**
     * Synchronized so only one response at a time can become cachedResult; every response is added
     * to results first, even ones ignored afterwards.
     */
    public synchronized void handleResult(HttpResponse response)
    {
        results.add(response);

        HttpResponse responseTemp = cachedResult;
        Context tempContext = context;
        boolean result;
        // Once an OK or not-modified response is cached, later ones are only recorded.
        if (responseTemp != null)
        {
            result = responseTemp.isOk();
            if (result)
            {
                String logInfo = StringDecoder.decode("");
                Logger.v(TAG, logInfo);
                return;
            }

            result = cachedResult.isNotModified();
            if (result)
            {
                String logInfo = StringDecoder.decode("");
                Logger.v(TAG, logInfo);
                return;
            }
        }

        // A service-unavailable reply stores its retryAfter value with the current time since boot
        // in CacheManager under the request-parameter key, without caching the response or
        // cancelling other requests.
        result = response.isServiceUnavailable();
        if (result)
        {
            String logInfo = StringDecoder.decode("");
            Logger.i(TAG, logInfo);

            long serverResultType = response.retryAfter;
            long now = SystemClock.elapsedRealtime();
            CacheManager.CacheEntry obj2 = new CacheManager.CacheEntry(serverResultType, now);
            boolean isOnlyCurUrl = true;

            boolean autoDistLocation = true;
            String queryKey = baseInfo.getGrsParasKey(autoDistLocation, isOnlyCurUrl, tempContext);
            CacheManager.putEntry(queryKey, obj2);
            return;
        }

        result = response.isNotModified();
        if (result)
        {
            String logInfo = StringDecoder.decode("");
            Logger.i(TAG, logInfo);
        }

        // Any response that is neither OK nor not-modified is dropped after being recorded.
        result = response.isOk();
        if (!result)
        {
            result = response.isNotModified();
            if (!result)
            {
                String logInfo = StringDecoder.decode("");
                Logger.v(TAG, logInfo);
                return;
            }
        }

        // Setting cachedResult before processing makes the check above reject every later
        // response.
        cachedResult = response;
        resultSaver.processResponse(baseInfo, response, tempContext, params);

        // Cancel every other request still in flight
        for (Map.Entry<String, Future<HttpResponse>> entry : pendingRequests.entrySet())
        {
            String callingUrl = entry.getKey();
            String realUrl = response.url;

            result = callingUrl.equals(realUrl);
            if (!result)
            {
                Future<HttpResponse> getter = entry.getValue();
                result = getter.isCancelled();
                if (!result)
                {
                    String cancSameTaskInfo = StringDecoder.decode("");
                    Logger.i(TAG, cancSameTaskInfo);
                    getter.cancel(true);
                }
            }
        }

    }

    /**
     * Returns the version field of the service cache held by the GrsManager for this package and
     * base info, or "" when there is no manager or no service cache. Each call repeats the lookup
     * and logs, and it needs a non-null context because it calls getPackageName.
     */
    public final String getOverrideAppName()
    {
        String overrideAppName = "";
        Context pkgContext = context;
        String pkgName = pkgContext.getPackageName();
        GrsBaseInfo bsTmp = baseInfo;
        GrsManager mgrTmp = GrsManager.getInstance(pkgName, bsTmp);
        ServiceCache cacheConfig = null;
        if (mgrTmp != null) {
            cacheConfig = mgrTmp.config.serviceCache;
        }

        if (cacheConfig == null)
            return overrideAppName;

        String appName = cacheConfig.version;
        overrideAppName = appName;
        String tag = TAG;
        String infoTag = StringDecoder.decode("");
        Object logMdl = overrideAppName;
        Logger.v(tag, infoTag, logMdl);

        return overrideAppName;
    }

}
