/*
 * Private constructor makes INSTANCE the only value.
 */
package core;

// The single "no value" result.
public final class VoidValue {
    public static final VoidValue INSTANCE = new VoidValue();

    private VoidValue() {
    }
}
