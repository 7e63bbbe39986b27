/*
 * Pair of report channel settings; both start null until assigned.
 */
package app.sync;

public class EntryLookup {
    public RequestSettings first;
    public RequestSettings second;
}
