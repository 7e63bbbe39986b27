/*
 * Drains cached event records for one app and cache name. run loads them through CacheLoader as a
 * map from a combined key to a record list, hands each list to a new EventBatcher, and then
 * deletes what was loaded from two CacheStore stores. When LimitChecker reports stale state, the
 * cache name is swapped before loading, and after clearing, IdentityManager is refreshed and the
 * DeviceIdCache id is set again.
 */
package com.huawei.hianalytics.mn.no.a.upload;

import android.content.Context;
import android.util.Pair;

import com.huawei.hianalytics.mn.mn.ContextHolder2;
import com.huawei.hianalytics.core.internal.log.Logger2;
import com.huawei.hianalytics.mn.no.storage.IdentityManager;
import com.huawei.hianalytics.mn.no.uv.CacheStore;
import com.huawei.hianalytics.report.CacheLoader;
import com.huawei.hianalytics.report.DeviceIdCache;
import com.huawei.hianalytics.report.EventBatcher;
import com.huawei.hianalytics.thread.Task;
import com.huawei.hianalytics.util.LimitChecker;
import com.huawei.hianalytics.util.StringHelper;

import com.huawei.hianalytics.mn.no.op.no.pq;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

/**
 * Reads the records in the cache, reports them, and clears the cache.
 */
public class CacheFlushTask implements Task {
    /**
     * Captured once when the task is built, so run uses the context ContextHolder2 held at that
     * moment.
     */
    private Context context = ContextHolder2.getContext();

    private String appId;

    private String cacheName;

    private String tag;

    public CacheFlushTask(String appId, String cacheName, String tag) {
        this.appId = appId;
        this.cacheName = cacheName;
        this.tag = tag;
    }
    /**
     * Each map key packs two parts: the first becomes the batcher's query tag and the second its
     * app id, while this task's own tag is passed alongside.
     */
    private void processCacheEntry(String cacheKey, List<pq> recordList) {
        Pair<String, String> parsed = StringHelper.splitPair(cacheKey);
        String queryTag = (String)parsed.first;
        String queryAppId = (String)parsed.second;
        EventBatcher batcher = new EventBatcher(recordList, queryTag, queryAppId, this.tag);
        batcher.flush();
    }

    @Override
    public void run() {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
        // Kept in a local so the same decision drives both the name swap here and the identity
        // refresh at the end of run.
        boolean isTagsExpired = LimitChecker.isStale(this.context);
        if (isTagsExpired) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            this.cacheName = StringDecoder.decode("");
        }
        Map<String, List<pq>> loadedRecords = CacheLoader.loadCacheForKey(this.context, this.appId, this.cacheName);
        // Nothing loaded means nothing to clear, so both stores are left untouched.
        if (loadedRecords.size() == 0) {
            Logger2.logFormat(StringDecoder.decode(""), StringDecoder.decode(""), this.appId, this.cacheName);
            return;
        }
        for (Map.Entry<String, List<pq>> record : loadedRecords.entrySet()) {
            processCacheEntry(record.getKey(), record.getValue());
        }
        // Clearing runs only after every entry has been handed to a batcher; this comparison picks
        // between emptying both stores wholesale and removing just this app and cache name's key
        // from each.
        if (StringDecoder.decode("").equals(this.cacheName)) {
            CacheStore.clearAll(this.context, StringDecoder.decode(""), new String[0]);
            CacheStore.clearAll(this.context, StringDecoder.decode(""), new String[0]);
        } else {
            String targetCacheKey = StringHelper.appendSuffix(this.appId, this.cacheName);
            CacheStore.remove(this.context, StringDecoder.decode(""), targetCacheKey);
            CacheStore.remove(this.context, StringDecoder.decode(""), targetCacheKey);
        }
        if (isTagsExpired) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            IdentityManager.getInstance().refresh();
            String oldDeviceId = DeviceIdCache.getInstance().getId();
            DeviceIdCache.getInstance().setId(oldDeviceId);
        }
    }
}
