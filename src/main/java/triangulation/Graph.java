/*
 * Callers edit neighbors directly, and Graph itself does not keep edges symmetric.
 */
package triangulation;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

// Undirected graph kept as a map from each node to its neighbours.
public class Graph<T> {
    public final Map<T, Set<T>> neighbors = new HashMap<>();
    /**
     * A live, read-only view of the map's keys, so it changes as nodes are added to neighbors.
     */
    public final Set<T> nodes = Collections.unmodifiableSet(neighbors.keySet());
}
