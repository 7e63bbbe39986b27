/*
 * Adapts a ServiceStore into a Stream by handing each subscriber straight to it; anything thrown
 * synchronously while the source subscribes reaches the subscriber's onError.
 */
package operator;

import flow.Emitter;
import flow.OverflowMode;
import flow.Stream;

import source.ServiceStore;

// A stream whose values come from a source that pushes them into the subscriber.
public class CreateStream<T> extends Stream<T> {
    private final ServiceStore source;

    public CreateStream(ServiceStore source, OverflowMode mode) {
        this.source = source;
    }

    @Override
    public void subscribe(Emitter<? super T> subscriber) {
        try {
            source.subscribe(subscriber);
        } catch (Throwable e) {
            subscriber.onError(e);
        }
    }
}
