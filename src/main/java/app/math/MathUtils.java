/*
 * Single int hash-mixing helper.
 */
package app.math;

public final class MathUtils {
    /**
     * Example: "a" hashes to 97, so mixHash("a", 3, 31) is (97 + 3) * 31 = 3100; int overflow
     * wraps silently.
     */
    public static int mixHash(String text, int hash, int factor) {
        return (text.hashCode() + hash) * factor;
    }
}
