/*
 * Stateless shared singleton that selects the keywords for matching; a null item throws
 * NullPointerException.
 */
package matchkeys;

import java.util.function.Function;

import model.SearchItem;

// Picks the keywords of a search item.
public final class TertiaryKey implements Function<SearchItem, String> {
    public static final TertiaryKey INSTANCE = new TertiaryKey();

    @Override
    public String apply(SearchItem item) {
        return item.keywords;
    }
}
