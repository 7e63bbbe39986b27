/*
 * Thread-safe collection of disposables; clear disposes them in insertion order, then empties the
 * list, so the queue can be reused.
 */
package disposable;

import java.util.ArrayList;
import java.util.List;

// Holds running subscriptions and cancels them together.
public final class RequestQueue {
    private final List<Disposable> items = new ArrayList<>();

    public interface Disposable {
        void dispose();
    }

    public synchronized void add(Disposable item) {
        items.add(item);
    }

    public synchronized void clear() {
        for (Disposable item : items) {
            item.dispose();
        }
        items.clear();
    }
}
