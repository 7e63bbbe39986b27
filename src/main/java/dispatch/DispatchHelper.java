/*
 * Resumes the continuation directly with the value; the onCancellation callback is not invoked.
 */
package dispatch;

import callbacks.UnaryCallback;
import coroutines.Continuation;

public final class DispatchHelper {
    private DispatchHelper() {
    }

    public static void resumeWithValue(Continuation continuation, Object value, UnaryCallback onCancellation) {
        continuation.resumeWith(value);
    }
}
