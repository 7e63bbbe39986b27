/*
 * Single-method callback, so lambdas can receive stream errors.
 */
package function;

// Receives the error that ends a stream.
public interface ErrorCallback {
    void accept(Throwable error);
}
