/*
 * Values go to onNext only while the subscriber is not disposed. onError or onComplete marks it
 * disposed before invoking its callback, so in sequential use at most one terminal callback runs
 * and later values are dropped.
 */
package subscriber;

import disposable.RequestQueue;

import flow.Emitter;

import function.ErrorCallback;

import handler.ActivityConsumer;

import operator.RequestPolicy;

// Subscriber that hands values, the error and the completion to callbacks until it is disposed.
public class CallbackSubscriber<T> implements Emitter<T>, RequestQueue.Disposable {
    private final ActivityConsumer onNext;
    private final ErrorCallback onError;
    private final Runnable onComplete;
    /**
     * Declared volatile so that a dispose on another thread is seen by the next delivery.
     */
    private volatile boolean disposed;

    public CallbackSubscriber(ActivityConsumer onNext, ErrorCallback onError, Runnable onComplete, RequestPolicy onSubscribe) {
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = onComplete;
    }

    @Override
    public void onNext(T value) {
        if (!disposed) {
            onNext.accept(value);
        }
    }

    @Override
    public void onError(Throwable error) {
        if (!disposed) {
            disposed = true;
            onError.accept(error);
        }
    }

    @Override
    public void onComplete() {
        if (!disposed) {
            disposed = true;
            onComplete.run();
        }
    }

    @Override
    public void dispose() {
        // Only stops further deliveries; no callback runs.
        disposed = true;
    }
}
