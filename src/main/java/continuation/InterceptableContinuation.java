/*
 * Exposes intercepted, the continuation as wrapped for dispatch.
 */
package continuation;

import coroutines.Continuation;

// A continuation that can be wrapped by its context's dispatcher.
public interface InterceptableContinuation {
    Continuation<Object> intercepted();
}
