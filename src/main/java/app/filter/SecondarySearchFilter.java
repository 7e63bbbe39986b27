/*
 * Decides a search match by passing the query, the item and SecondaryKey.INSTANCE to
 * MathUtils.matches and returning its result.
 */
package app.filter;

import matchkeys.SecondaryKey;
import matching.MathUtils;
import model.SearchItem;
import search.SearchFilter;

public class SecondarySearchFilter implements SearchFilter { // SecondarySearchFilter 次级搜索过滤器
    @Override
    public boolean matches(String query, SearchItem item) {
        return MathUtils.matches(query, item, SecondaryKey.INSTANCE);
    }
}
