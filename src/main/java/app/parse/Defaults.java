/*
 * NONE is a unique sentinel compared by identity, so it never equals any parsed value, null
 * included.
 */
package app.parse;

public final class Defaults {
    // Marks a value that is not set.
    public static final Object NONE = new Object();

    private Defaults() {
    }
}
