/*
 * A Runnable, so TaskExecutor can queue it on its single background thread.
 */
package app.sync;

import org.json.JSONObject;

// Reports one analytics event.
public class UploadTask implements Runnable {

    public UploadTask(String eventId, JSONObject data, String owner, String label, long time) {
    }

    @Override
    public void run() {
    }
}
