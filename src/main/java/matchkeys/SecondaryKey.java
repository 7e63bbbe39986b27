/*
 * Stateless shared singleton that selects the summary; a null summary is returned unchanged.
 */
package matchkeys;

import java.util.function.Function;

import model.SearchItem;

// Picks the summary of a search item.
public final class SecondaryKey implements Function<SearchItem, String> {
    public static final SecondaryKey INSTANCE = new SecondaryKey();

    @Override
    public String apply(SearchItem item) {
        return item.summary;
    }
}
