/*
 * Callback with a single reset method that takes no arguments and returns nothing.
 */
package session;

public interface SessionCallback {
    void reset();
}
