/*
 * Keeps route-query results both in memory and in preference storage, and hands itself to the
 * RouteManager at construction so that manager can reach it. processResponse takes a QueryResult
 * and does one of three things: it ignores it (status 2), it refreshes the per-key cache, or it
 * writes it under fixed keys. On the per-key path, cacheStore holds the raw content, cache tag and
 * expiry text, responseCache holds the parsed form, and expireTimes holds the expiry as a number.
 */
package app.config.store;

import app.url.Util;

import paths.PathBuilder;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.grs.QueryResult;

import grs.client.GrsUrlQuery;

import app.grs.RouteManager;

import params.GrsParams;

import strings.StringDecoder;

public class GrsCacheManager {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Parsed content under the key that getGrsParasKey returns; each refresh replaces the whole
     * entry and never merges into it.
     */
    public final Map<String, Map<String, Map<String, String>>> responseCache = new ConcurrentHashMap<String, Map<String, Map<String, String>>>(16);

    /**
     * Expiry parsed from the response's expire-time text, under the same key as responseCache.
     */
    public final Map<String, Long> expireTimes = new ConcurrentHashMap<String, Long>(16);

    public final PrefsStore backupStore;

    public final PrefsStore cacheStore;

    public final RouteManager callback;

    /**
     * Registers this instance on campCallBack, so the callback must not be null and is changed by
     * construction.
     */
    public GrsCacheManager(PrefsStore store, PrefsStore backupStore, RouteManager campCallBack) {
        this.backupStore = backupStore;
        this.cacheStore = store;
        callback = campCallBack;
        campCallBack.clientConfig = this;
    }

    /**
     * Status 2 only logs a warning and leaves every store untouched.
     */
    public void processResponse(GrsBaseInfo grsBaseInfo, QueryResult httpResponse, Context context, GrsParams grsParas) {
        if (httpResponse.status == 2) {
            Logger.w(TAG, StringDecoder.decode(""));
        } else {
            String grsParasKey;
            // An empty service list selects the per-key path; any other list only records content
            // and expiry under fixed keys and leaves the in-memory maps as they were.
            if (grsParas.serviceList.size() == 0) {
                grsParasKey = grsBaseInfo.getGrsParasKey(true, true, context);
                // On a not-modified answer the body is not used; content saved by an earlier call
                // is re-parsed, and a missing entry parses the default passed to getValue.
                if (httpResponse.isNotModified()) {
                    String oldResult = cacheStore.getValue(grsParasKey, "");
                    responseCache.put(grsParasKey, GrsUrlQuery.parseCache(oldResult));
                } else {
                    cacheStore.putValue(grsParasKey, httpResponse.content);
                    responseCache.put(grsParasKey, GrsUrlQuery.parseCache(httpResponse.content));
                }

                // The cache tag is only written when present, so an earlier tag stays when the
                // response has none.
                if (!TextUtils.isEmpty(httpResponse.cacheTag)) {
                    cacheStore.putValue(Util.appendString("", PathBuilder.newBuilder(grsParasKey)), httpResponse.cacheTag);
                }

                cacheStore.putValue(Util.appendString("", PathBuilder.newBuilder(grsParasKey)), httpResponse.expireTime);

                // Throws NumberFormatException if the expiry text is not a long, after content and
                // expiry text were already stored.
                expireTimes.put(grsParasKey, Long.parseLong(httpResponse.expireTime));
            } else {
                cacheStore.putValue(StringDecoder.decode(""), httpResponse.content);
                cacheStore.putValue(StringDecoder.decode(""), httpResponse.expireTime);
            }

        }
    }
}
