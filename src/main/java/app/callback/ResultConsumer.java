/*
 * One-method callback: whoever runs a job passes its result as an Object.
 */
package app.callback;

// Receives the result of a job.
public interface ResultConsumer {
    void accept(Object result);
}
