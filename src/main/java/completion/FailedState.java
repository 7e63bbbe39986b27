/*
 * Holds only the failure cause; the handled flag and mode arguments are accepted but not kept.
 */
package completion;

// State of a job that ended with an exception.
public class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause, boolean handled, int mode) {
        this.cause = cause;
    }
}
