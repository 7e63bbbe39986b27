/*
 * Eager singleton; context stays null until assigned, and UserUnlockChecker treats that null as
 * locked, while lock is a shared monitor for callers.
 */
package app.sync;

import android.content.Context;

// Holds the context the analytics SDK was started with.
public class ConfigManager {
    public static final Object lock = new Object();
    private static final ConfigManager instance = new ConfigManager();

    public Context context;

    public static ConfigManager getInstance() {
        return instance;
    }
}
