/*
 * Groups a pool's two hooks: Factory.create makes a fresh object and Clearer.clearList empties one
 * for reuse.
 */
package collections;

// Hooks of an object pool: how to make a new pooled object and how to clear one for reuse.
public final class CollectionOps {
    private CollectionOps() {
    }

    public interface Factory {
        Object create();
    }

    public interface Clearer {
        void clearList(Object list);
    }
}
