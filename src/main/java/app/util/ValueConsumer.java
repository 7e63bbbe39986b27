/*
 * Untyped one-method callback; implementers cast the Object value as needed.
 */
package app.util;

public interface ValueConsumer {
    void accept(Object value);
}
