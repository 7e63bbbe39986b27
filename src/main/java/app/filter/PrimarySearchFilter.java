/*
 * Decides a search match by passing the query, the item and PrimaryKey.INSTANCE to
 * MathUtils.matches and returning its result.
 */
package app.filter;

import keys.PrimaryKey;
import matching.MathUtils;
import model.SearchItem;
import search.SearchFilter;

public class PrimarySearchFilter implements SearchFilter { // PrimarySearchFilter 主要搜索过滤器
    @Override
    public boolean matches(String query, SearchItem item) {
        return MathUtils.matches(query, item, PrimaryKey.INSTANCE);
    }
}
