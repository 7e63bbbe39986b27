/*
 * Static-only sink for errors that have no other route.
 */
package errors;

// Last stop for errors that have nowhere else to go: printed, then handed to the thread's uncaught handler.
public final class ErrorHandler {
    private ErrorHandler() {
    }

    public static void onError(Throwable error) {
        error.printStackTrace();
        Thread thread = Thread.currentThread();
        // A thread without an explicit handler passes the error to its thread group.
        thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
    }
}
