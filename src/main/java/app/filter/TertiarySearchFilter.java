/*
 * Decides a search match by passing the query, the item and TertiaryKey.INSTANCE to
 * MathUtils.matches and returning its result.
 */
package app.filter;

import matchkeys.TertiaryKey;
import matching.MathUtils;
import model.SearchItem;
import search.SearchFilter;

public class TertiarySearchFilter implements SearchFilter { // TertiarySearchFilter 三等搜索过滤器
    @Override
    public boolean matches(String query, SearchItem item) {
        return MathUtils.matches(query, item, TertiaryKey.INSTANCE);
    }
}
