/*
 * Stateless shared singleton that returns the title and can be passed to
 * matching.MathUtils.matches; a null item throws.
 */
package keys;

import java.util.function.Function;

import model.SearchItem;

// Picks the title of a search item.
public final class PrimaryKey implements Function<SearchItem, String> {
    public static final PrimaryKey INSTANCE = new PrimaryKey();

    @Override
    public String apply(SearchItem item) {
        return item.title;
    }
}
