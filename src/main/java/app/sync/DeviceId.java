/*
 * Eager singleton holding a context that stays null until something assigns it.
 */
package app.sync;

import android.content.Context;

public class DeviceId {
    private static final DeviceId instance = new DeviceId();

    public Context context;

    public static DeviceId getInstance() {
        return instance;
    }
}
