/*
 * Moves the upstream subscribe call into a scheduler task, so subscribe returns at once and the
 * source starts on the scheduler's thread.
 */
package operator;

import flow.Emitter;
import core.Filter2;
import flow.Stream;

// Subscribes to the upstream, and so runs its source, on the given scheduler.
public class SubscribeOnStream<T> extends Stream<T> {
    private final Stream<T> upstream;
    private final Filter2 scheduler;

    public SubscribeOnStream(Stream<T> upstream, Filter2 scheduler, boolean requestOn) {
        this.upstream = upstream;
        this.scheduler = scheduler;
    }

    @Override
    public void subscribe(Emitter<? super T> subscriber) {
        // Signals stay on that thread unless ObserveOnStream moves them.
        scheduler.scheduleDirect(() -> upstream.subscribe(subscriber));
    }
}
