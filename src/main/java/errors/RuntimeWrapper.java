/*
 * Converts any throwable for rethrow from code that declares no checked exceptions.
 */
package errors;

public final class RuntimeWrapper {
    private RuntimeWrapper() {
    }

    // Returns the throwable as an unchecked exception to throw; an Error is thrown at once.
    public static RuntimeException wrap(Throwable error) {
        if (error instanceof Error) {
            throw (Error) error;
        }
        // A RuntimeException is returned as is; a checked one, such as IOException, is wrapped.
        return error instanceof RuntimeException ? (RuntimeException) error : new RuntimeException(error);
    }
}
