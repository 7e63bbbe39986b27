/*
 * Eager singleton pairing a context, null until assigned, with a lock object that callers
 * synchronize on.
 */
package app.sync;

import android.content.Context;

public class StorageManager {
    private static final StorageManager instance = new StorageManager();

    public final Object lock = new Object();
    public Context context;

    public static StorageManager getInstance() {
        return instance;
    }
}
