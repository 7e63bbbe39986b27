/*
 * takeState yields the state object that both getters take as input to read the exception or the
 * value.
 */
package tasks;

// A task whose final state holds either a value or an exception.
public abstract class CacheExpiry {
    public abstract Object takeState();

    public abstract Throwable getExceptionalResult(Object state);

    public abstract Object getSuccessfulResult(Object state);
}
