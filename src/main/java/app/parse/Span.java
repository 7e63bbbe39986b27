/*
 * Immutable after construction; start and end are stored exactly as given.
 */
package app.parse;

// A range of positions from start to end.
public class Span {
    public final int start;
    public final int end;

    public Span(int start, int end) {
        this.start = start;
        this.end = end;
    }
}
