/*
 * Plain mutable holder; both fields stay null until assigned.
 */
package grsmodel;

import java.util.Set;

// A named group of country codes that share service addresses.
public class CountryGroup {
    public String name;
    public Set<String> countries;
}
