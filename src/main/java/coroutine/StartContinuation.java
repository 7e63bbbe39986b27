/*
 * Same start logic as its parent, but reports the context given at construction instead of the
 * completion's; the delegate and delegateContext arguments are not kept.
 */
package coroutine;

import coroutines.Continuation;
import coroutines.CoroutineContext;
import functions.SuspendBlock;

// Starts a block in a given context when resumed.
public class StartContinuation extends RestrictedStartContinuation {
    public final CoroutineContext context;

    public StartContinuation(Continuation completion, CoroutineContext context, Continuation delegate, CoroutineContext delegateContext, SuspendBlock block, Object receiver) {
        super(completion, delegate, block, receiver);
        this.context = context;
    }

    @Override
    public CoroutineContext getContext() {
        return context;
    }
}
