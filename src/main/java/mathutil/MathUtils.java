/*
 * Example with c = a - b: a=5, b=2, c=3 and d=16 give 25.
 */
package mathutil;

// (a - b) * c + d: with c = a - b and d = dx * dx this is a squared distance.
public final class MathUtils {
    public static float distanceSquared(float a, float b, float c, float d) {
        return (a - b) * c + d;
    }
}
