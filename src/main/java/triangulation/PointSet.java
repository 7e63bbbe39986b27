/*
 * Backed by an ArrayList that rejects duplicates by equals, so iteration follows insertion order
 * and lookups are linear. AbstractSet supplies equals, hashCode and contains on top of this.
 */
package triangulation;

import java.util.AbstractSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

// A small set kept in a list; equal to any set with the same elements.
public class PointSet<T> extends AbstractSet<T> {
    private final List<T> items = new ArrayList<>();

    public PointSet() {
    }

    public PointSet(Collection<? extends T> collection) {
        for (T item : collection) {
            if (!items.contains(item)) items.add(item);
        }
    }

    @Override
    public boolean add(T item) {
        // Returns false and leaves the list unchanged when an equal item is already present.
        return !items.contains(item) && items.add(item);
    }

    @Override
    public Iterator<T> iterator() {
        return items.iterator();
    }

    @Override
    public int size() {
        return items.size();
    }
}
