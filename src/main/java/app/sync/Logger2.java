/*
 * isLoggable gates output; log writes through android.util.Log without checking it.
 */
package app.sync;

import android.util.Log;

import strings.StringDecoder;

// Log switch and level of the analytics SDK.
public class Logger2 {
    public int level;
    public boolean enabled;

    public static String getTag() {
        return StringDecoder.decode("");
    }

    /**
     * True only when enabled and the call's level is at or above the threshold; with threshold 4,
     * a call at 3 is rejected and one at 4 passes.
     */
    public boolean isLoggable(int level) {
        return enabled && level >= this.level;
    }

    public void log(int level, String tag, String message) {
        Log.println(level, tag, message);
    }
}
