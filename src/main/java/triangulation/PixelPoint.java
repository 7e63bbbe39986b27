/*
 * An immutable pair of integer pixel coordinates, x and y.
 */
package triangulation;

public class PixelPoint {
    public final int x;
    public final int y;

    public PixelPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
