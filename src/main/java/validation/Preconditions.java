/*
 * Both checks throw without a message, so the stack trace is the only hint to which argument
 * failed.
 */
package validation;

// Argument checks that throw on a broken precondition.
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkNotNull(Object object) {
        if (object == null) {
            throw new NullPointerException();
        }
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }
}
