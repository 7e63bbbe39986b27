/*
 * Supplies one shared Filter2 that posts work to a Handler on the main looper, so tasks run on the
 * Android main thread.
 */
package mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.TimeUnit;

import core.Filter2;

public final class SchedulerFactory {
    private static final Filter2 MAIN_THREAD = new Filter2() {
        private final Handler handler = new Handler(Looper.getMainLooper());

        @Override
        public void scheduleDirect(Runnable run, long delay, TimeUnit unit) {
            // The delay is converted to milliseconds; sub-millisecond delays truncate to zero.
            handler.postDelayed(run, unit.toMillis(delay));
        }
    };

    public static Filter2 mainThread() {
        return MAIN_THREAD;
    }
}
