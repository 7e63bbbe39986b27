/*
 * Declares a single abstract method, so a lambda can implement it.
 */
package httpcallback;

// Receives the text of an HttpRequest response, or the error that ended it.
public interface SubscriptionCallback {
    void onResult(String response, Exception error);
}
