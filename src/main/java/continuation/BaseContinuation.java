/*
 * Continuation base whose create builds a new continuation for a receiver and completion.
 */
package continuation;

import coroutines.Continuation;

// A compiled suspendable block that can make a fresh continuation of itself.
public abstract class BaseContinuation implements Continuation {
    public abstract Continuation create(Object receiver, Continuation completion);
}
