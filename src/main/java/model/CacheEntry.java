/*
 * Stamps the creation time with elapsedRealtime, which is monotonic and ignores clock changes, so
 * an entry's age is elapsedRealtime() minus timestamp.
 */
package model;

import android.os.SystemClock;

import java.util.concurrent.Future;

// A route request in flight or done, and when it was started.
public class CacheEntry {
    public final Future future;
    public final long timestamp = SystemClock.elapsedRealtime();

    public CacheEntry(Future future) {
        this.future = future;
    }
}
