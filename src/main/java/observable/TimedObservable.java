/*
 * subscribe chains three hops: the subscribe scheduler starts the timer, and the timer waits for
 * the delay. The observe scheduler then delivers 0 to onNext, followed by onComplete. The returned
 * disposable only raises a flag that is checked at delivery.
 */
package observable;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import core.Filter2;

import disposable.RequestQueue;

import function.ErrorCallback;

import listeners.LoadMoreListener;

// A stream that emits one tick after a delay on its timer scheduler, then completes.
public final class TimedObservable {
    private final long delay;
    private final TimeUnit unit;
    private final Filter2 timer;
    /**
     * Both schedulers must be set before subscribe; a missing one throws NullPointerException.
     */
    private Filter2 observeScheduler;
    private Filter2 subscribeScheduler;

    public TimedObservable(long delay, TimeUnit unit, Filter2 timer) {
        this.delay = delay;
        this.unit = unit;
        this.timer = timer;
    }

    public TimedObservable observeOn(Filter2 scheduler) {
        observeScheduler = scheduler;
        return this;
    }

    public TimedObservable subscribeOn(Filter2 scheduler) {
        subscribeScheduler = scheduler;
        return this;
    }

    public RequestQueue.Disposable subscribe(LoadMoreListener onNext, ErrorCallback onError, Runnable onComplete) {
        AtomicBoolean disposed = new AtomicBoolean();
        Runnable deliver = () -> {
            // Disposing cancels no scheduled work; it only skips delivery if the flag is set
            // before the last hop.
            if (disposed.get()) {
                return;
            }
            try {
                onNext.accept(0L);
            } catch (Throwable e) {
                onError.accept(e);
                // After an error, onComplete is skipped; failures inside onComplete are not
                // caught.
                return;
            }
            onComplete.run();
        };
        Runnable tick = () -> observeScheduler.scheduleDirect(deliver, 0, unit);
        // Example: a delay of 3 with SECONDS delivers about three seconds after the subscribe
        // scheduler runs.
        subscribeScheduler.scheduleDirect(() -> timer.scheduleDirect(tick, delay, unit), 0, unit);
        return () -> disposed.set(true);
    }
}
