/*
 * Tests one SearchItem against a query string and returns whether it matches.
 */
package search;

import model.SearchItem;

public interface SearchFilter {
    boolean matches(String query, SearchItem item);
}
