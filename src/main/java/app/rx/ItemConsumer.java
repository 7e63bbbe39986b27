/*
 * Untyped single-method callback; implementers must cast the Object item themselves.
 */
package app.rx;

public interface ItemConsumer {
    void accept(Object item);
}
