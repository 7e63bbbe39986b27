/*
 * Callbacks for each value, a failure, and the end of a stream.
 */
package flow;

// Receives the values of a stream.
public interface Emitter<T> {
    void onNext(T value);

    void onError(Throwable error);

    void onComplete();
}
