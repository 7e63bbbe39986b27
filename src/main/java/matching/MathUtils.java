/*
 * Case-sensitive substring test; an empty query matches every item, and a null field throws.
 */
package matching;

import java.util.function.Function;

import model.SearchItem;

// Search match: the item's field chosen by the key contains the query.
public final class MathUtils {
    public static boolean matches(String query, SearchItem item, Function<SearchItem, String> key) {
        return key.apply(item).contains(query);
    }
}
