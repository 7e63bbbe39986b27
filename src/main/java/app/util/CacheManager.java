/*
 * Keeps a process-wide map from URL to a start and end time pair, with static get and put methods
 * that log the map size before and after each access.
 */
package app.util;

import com.huawei.hms.framework.common.Logger;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;

public class CacheManager {

    /**
     * The concurrent map lets callers on several threads read and write it without their own
     * locking; 16 is only the starting capacity.
     */
    public static final Map<String, CacheEntry> entries = new ConcurrentHashMap<>(16);
    public static CacheEntry getEntry(String url){
        Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + entries.size());
        // Null when no entry exists for this URL.
        CacheEntry entry  = entries.get(url);
        Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + entries.size());
        return entry;
    }

    public static void putEntry(String url, CacheEntry entry){
        Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + entries.size());
        // Putting the same URL again replaces the earlier entry.
        entries.put(url,entry);
        Logger.v(StringDecoder.decode(""), StringDecoder.decode("") + entries.size());

    }

    public static class CacheEntry{
        public final long startTime;
        public final long endTime;

        public CacheEntry(long startTime, long endTime) {
            this.startTime = startTime;
            this.endTime = endTime;
        }
    }

}
