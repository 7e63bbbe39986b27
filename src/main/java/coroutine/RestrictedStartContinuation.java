/*
 * Runs a SuspendBlock when resumed: a failed incoming result is rethrown instead of starting the
 * block, any throwable becomes a failure value, and the outcome goes to the completion. Its
 * context is the completion's; the delegate argument is not kept.
 */
package coroutine;

import app.media.AppUtils;
import coroutines.Continuation;
import coroutines.CoroutineContext;
import functions.SuspendBlock;

// Starts a block when resumed and passes its result (or failure) to the completion.
public class RestrictedStartContinuation implements Continuation {
    public final Continuation completion;
    public final SuspendBlock block;
    public final Object receiver;

    public RestrictedStartContinuation(Continuation completion, Continuation delegate, SuspendBlock block, Object receiver) {
        this.completion = completion;
        this.block = block;
        this.receiver = receiver;
    }

    @Override
    public CoroutineContext getContext() {
        return completion.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            // Rethrows a failure result, so the block never starts after a failed resume.
            AppUtils.throwOnFailure(result);
            outcome = block.invoke(receiver, completion);
        } catch (Throwable t) {
            outcome = AppUtils.createFailure(t);
        }
        completion.resumeWith(outcome);
    }
}
