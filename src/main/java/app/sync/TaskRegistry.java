/*
 * Eager singleton whose Cache holds the context, package name and app id; the Cache object is
 * final, but its fields start null and can be reassigned.
 */
package app.sync;

import android.content.Context;

// App identity the analytics reports are sent under.
public class TaskRegistry {
    private static final TaskRegistry instance = new TaskRegistry();

    public final Cache cache = new Cache();

    public static TaskRegistry getInstance() {
        return instance;
    }

    public static class Cache {
        public Context context;
        public String packageName;
        public String appId;
    }
}
