/*
 * Mutable fields that stay null until set; a null field throws when matched.
 */
package model;

// An entry that search filters match a query against.
public class SearchItem {
    public String title;
    public String summary;
    public String keywords;
}
