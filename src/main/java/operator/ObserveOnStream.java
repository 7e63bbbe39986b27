/*
 * Wraps the subscriber so that every onNext, onError and onComplete is re-posted as its own task
 * on the scheduler instead of running on the upstream's thread.
 */
package operator;

import flow.Emitter;
import core.Filter2;
import flow.Stream;

// Delivers the values of the upstream on the given scheduler.
public class ObserveOnStream<T> extends Stream<T> {
    private final Stream<T> upstream;
    private final Filter2 scheduler;

    public ObserveOnStream(Stream<T> upstream, Filter2 scheduler, boolean delayError, int bufferSize) {
        this.upstream = upstream;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(Emitter<? super T> subscriber) {
        upstream.subscribe(new Emitter<T>() {
            @Override
            public void onNext(T value) {
                // Signals keep their order only if the scheduler runs tasks first in, first out,
                // as a main-looper Handler does.
                scheduler.scheduleDirect(() -> subscriber.onNext(value));
            }

            @Override
            public void onError(Throwable error) {
                scheduler.scheduleDirect(() -> subscriber.onError(error));
            }

            @Override
            public void onComplete() {
                scheduler.scheduleDirect(subscriber::onComplete);
            }
        });
    }
}
