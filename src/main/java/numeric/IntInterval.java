/*
 * Immutable pair of bounds; for example, IntInterval(1, 3) prints as 1..3.
 */
package numeric;

// A closed range of ints, shown as first..last.
public class IntInterval {
    public final int first;
    public final int last;

    public IntInterval(int first, int last) {
        this.first = first;
        this.last = last;
    }

    @Override
    public String toString() {
        return first + ".." + last;
    }
}
