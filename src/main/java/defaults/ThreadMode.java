/*
 * Shared default callbacks: the error handler rethrows the error wrapped in IllegalStateException,
 * and the completion action does nothing.
 */
package defaults;

import function.ErrorCallback;

// Default stream callbacks: an error nobody handles is thrown, completion does nothing.
public final class ThreadMode {
    public static final ErrorCallback errorHandler = error -> {
        throw new IllegalStateException(error);
    };
    public static final Runnable emptyAction = () -> {
    };
}
