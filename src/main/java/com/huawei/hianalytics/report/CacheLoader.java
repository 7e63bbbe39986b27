/*
 * Static facade over the pq package's qr reader: loadCacheForKey forwards tag and type,
 * readCacheEntry forwards a file name and key, and both return the reader's map of string keys to
 * record lists untouched.
 */
package com.huawei.hianalytics.report;

import android.content.Context;

import com.huawei.hianalytics.mn.no.op.no.pq;
import com.huawei.hianalytics.mn.no.pq.qr;

import java.util.List;
import java.util.Map;

// The cached report records reader under the names the upload tasks use.
public final class CacheLoader {
    private CacheLoader() {
    }

    public static Map<String, List<pq>> loadCacheForKey(Context context, String tag, String type) {
        return qr.mn(context, tag, type);
    }

    public static Map<String, List<pq>> readCacheEntry(Context context, String fileName, String key) {
        return qr.no(context, fileName, key);
    }
}
