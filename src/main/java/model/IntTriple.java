/*
 * Mutable triple of ints with value equality; changing a field while the object is a hash key
 * breaks later lookups.
 */
package model;

public class IntTriple {
    public int x;
    public int y;
    public int z;

    public IntTriple(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;

        // Exact class check, so an instance of a subclass never equals an IntTriple.
        if (o == null || IntTriple.class != o.getClass())
            return false;

        IntTriple other = (IntTriple) o;
        if (this.x != other.x)
            return false;

        if (this.y != other.y)
            return false;

        return this.z == other.z;
    }

    @Override
    public int hashCode() {
        // For (1, 2, 3) the hash is 1, then 31+2=33, then 1023+3=1026; overflow wraps silently.
        int hash = this.x;

        hash = 31 * hash + this.y;
        hash = 31 * hash + this.z;
        return hash;
    }
}
