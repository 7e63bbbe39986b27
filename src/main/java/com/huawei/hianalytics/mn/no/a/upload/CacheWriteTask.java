/*
 * Merges a batch of records with the stored cache entry for one key and tag and writes the result
 * back as a JSON array. run stops early on an empty batch, when the cache file is already over the
 * file size limit, or when the merged JSON text exceeds the total size limit. Otherwise it writes
 * through CacheStore and then removes a second entry keyed by all three parts.
 */
package com.huawei.hianalytics.mn.no.a.upload;

import com.huawei.hianalytics.mn.mn.ContextHolder2;
import com.huawei.hianalytics.core.internal.log.Logger2;
import com.huawei.hianalytics.mn.no.uv.CacheStore;
import com.huawei.hianalytics.report.CacheLoader;
import com.huawei.hianalytics.thread.Task;
import com.huawei.hianalytics.util.LimitChecker;
import com.huawei.hianalytics.util.StringHelper;

import com.huawei.hianalytics.mn.no.op.no.pq;

import java.util.List;
import java.util.Map;

import strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;

public class CacheWriteTask implements Task {
    private String cacheKey;

    private String appId;

    private String tag;

    private List<pq> records;

    /**
     * The list is kept by reference, so rows merged in run are appended to the caller's own list.
     */
    public CacheWriteTask(List<pq> rows, String cacheId, String appId, String tag) {
        this.cacheKey = cacheId;
        this.appId = appId;
        this.tag = tag;
        this.records = rows;
    }

    private void persistRecords() {
        String cacheId = StringHelper.joinParts(this.cacheKey, this.tag, this.appId);
        CacheStore.remove(ContextHolder2.getContext(), StringDecoder.decode(""), cacheId);
    }

    @Override
    public void run() {
        if (this.records == null || this.records.size() == 0) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        int maxCacheSizeInMb = ContextHolder2.getFileSizeLimitMb();
        // The megabyte limit is turned into bytes: a limit of 5 gives 5 × 1048576 = 5242880.
        if (LimitChecker.isFileTooLarge(ContextHolder2.getContext(), StringDecoder.decode(""), maxCacheSizeInMb * 1048576)) {
            Logger2.error(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(this.appId).toString());
            return;
        }
        String tagAppId = StringHelper.appendSuffix(this.cacheKey, this.tag);
        Map<String, List<pq>> oldRecords = CacheLoader.readCacheEntry(ContextHolder2.getContext(), StringDecoder.decode(""), tagAppId);
        List<pq> rows = oldRecords.get(tagAppId);
        // Earlier cached rows go after the new ones in the merged list.
        if (rows != null && rows.size() != 0)
            this.records.addAll(rows);
        JSONArray jsonArray = new JSONArray();
        // A row whose JSON conversion throws is logged and left out, so the written array can be
        // shorter than the list.
        for (pq row : this.records) {
            try {
                jsonArray.put(row.pq());
            } catch (JSONException exception) {
                Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        String cacheContent = jsonArray.toString();
        int maxCacheSizeInMb2 = ContextHolder2.getTotalSizeLimitMb();
        // Compares the character count of the JSON text with the total limit in megabytes; when it
        // is over, the batch is dropped and nothing is written.
        if (cacheContent.length() > maxCacheSizeInMb2 * 1048576) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            this.records = null;
            return;
        }
        Logger2.info(StringDecoder.decode(""), new StringBuilder(StringDecoder.decode("")).append(this.appId).toString());
        CacheStore.write(ContextHolder2.getContext(), StringDecoder.decode(""), tagAppId, cacheContent);
        persistRecords();
    }
}
