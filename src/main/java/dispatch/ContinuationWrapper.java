/*
 * Forwards the context and results straight to delegate, which must be set before use; threadState
 * is held but not read here.
 */
package dispatch;

import coroutines.Continuation;
import coroutines.CoroutineContext;

// Continuation that resumes its delegate, keeping the thread state to restore around it.
public class ContinuationWrapper implements Continuation {
    public Continuation delegate;
    public Object threadState;

    @Override
    public CoroutineContext getContext() {
        return delegate.getContext();
    }

    @Override
    public void resumeWith(Object result) {
        delegate.resumeWith(result);
    }
}
