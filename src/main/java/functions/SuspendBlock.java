/*
 * Single-method block taking a receiver and a completion continuation.
 */
package functions;

import coroutines.Continuation;

// A suspendable block run with a receiver; its result goes to the completion.
public interface SuspendBlock {
    Object invoke(Object receiver, Continuation completion);
}
