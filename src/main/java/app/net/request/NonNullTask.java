/*
 * Implements Runnable so one progress step, with its request, byte counts and done flag, can be
 * posted to the UI thread.
 */
package app.net.request;

// Upload progress step posted on the UI thread; HttpRequest holds no progress listener to hand it to.
public class NonNullTask implements Runnable {

    public NonNullTask(HttpRequest request, long totalBytes, long writtenBytes, boolean done) {
    }

    @Override
    public void run() {
    }
}
