/*
 * BUFFER_SIZE is a shared constant of 128; subscribe starts delivery.
 */
package flow;

// A source of values that starts when something subscribes to it.
public abstract class Stream<T> {
    public static final int BUFFER_SIZE = 128;

    public abstract void subscribe(Emitter<? super T> subscriber);
}
