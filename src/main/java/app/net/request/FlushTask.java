/*
 * Timeout path of HttpRequest, run by a Timer when the time limit passes.
 */
package app.net.request;

import java.net.SocketTimeoutException;
import java.util.TimerTask;

// Ends a request that is still running when its time is up.
public class FlushTask extends TimerTask {
    public final HttpRequest request;

    public FlushTask(HttpRequest request) {
        this.request = request;
    }

    @Override
    public void run() {
        // Runs before the running check, so the pending log entry is removed even when the request
        // already finished.
        request.removeLog(request.pendingRequest);
        if (!request.running) {
            return;
        }
        // Cleared before posting, so a second run of this task returns early instead of reporting
        // twice.
        request.running = false;
        request.runOnUi(new Runnable() {
            @Override
            public void run() {
                // With no callback nobody is told; otherwise the result carries a null response.
                if (request.callback != null) {
                    request.callback.onResult(null, new SocketTimeoutException());
                }
            }
        });
    }
}
