/*
 * Immutable pair of a result and the callback that a consumer runs to release that result when it
 * arrives after cancellation.
 */
package completion;

import callbacks.UnaryCallback;

// A result together with the action to run if it arrives after cancellation.
public class CancellableState {
    public final Object result;
    public final UnaryCallback onCancellation;

    public CancellableState(Object result, UnaryCallback onCancellation) {
        this.result = result;
        this.onCancellation = onCancellation;
    }
}
