/*
 * Static queue of tagged INFO or ERROR lines plus their writer; both static fields start null
 * until set from outside.
 */
package app.log;

import android.util.Log;

import java.util.List;

// Queue of log lines waiting for the LogWriter thread.
public class PendingLogs {
    public static List<Entry> entries;
    public static LogWriter writer;

    /**
     * Turns a throwable into its full stack trace text, so an error can be queued as a plain
     * string message.
     */
    public static String describe(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }

    public static class Entry {
        public enum Level { INFO, ERROR }

        public final Level level;
        public final String tag;
        public final String message;

        public Entry(Level level, String tag, String message) {
            this.level = level;
            this.tag = tag;
            this.message = message;
        }
    }
}
