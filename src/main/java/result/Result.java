/*
 * Never instantiated; callers test an outcome object with exceptionOf.
 */
package result;

// Outcome of a computation: the value itself, or a Failure holding the exception.
public final class Result {
    private Result() {
    }

    /**
     * Returns null for a plain value, for a null outcome, and for a Failure that holds null.
     */
    public static Throwable exceptionOf(Object outcome) {
        return outcome instanceof Failure ? ((Failure) outcome).exception : null;
    }

    public static final class Failure {
        public final Throwable exception;

        public Failure(Throwable exception) {
            this.exception = exception;
        }
    }
}
