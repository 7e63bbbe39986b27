/*
 * Eager singleton that keeps the context given to init; context is null before init, and a later
 * init replaces it.
 */
package app.sync;

import android.content.Context;

// Sends the stored analytics events once the network is up.
public class NetworkReporter {
    private static final NetworkReporter instance = new NetworkReporter();

    public Context context;

    public static NetworkReporter getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.context = context;
    }

    public void dispatchWhenOnline(String owner, String label, String token) {
    }
}
