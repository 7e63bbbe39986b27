/*
 * Points are compared by the contents of their coordinates, so equal coordinates make equal keys
 * in hash maps and sets. findSeparator uses the signed area of the first two coordinates to place
 * a point relative to a triangle. determinant takes points as the rows of a matrix.
 */
package triangulation;

import java.util.Arrays;

// A point (or vector) with any number of coordinates, with the geometry the Delaunay mesh needs.
public class Point2 {
    public final double[] coords;

    public Point2(double... coords) {
        // The array is cloned, so later changes to the caller's array don't move the point.
        this.coords = coords.clone();
    }

    // Returns a vertex of the triangle whose opposite edge has this point on its far side, or null if inside.
    public Point2 findSeparator(Point2[] simplex) {
        double whole = area(simplex[0], simplex[1], simplex[2]);
        for (int i = 0; i < simplex.length; i++) {
            Point2[] replaced = simplex.clone();
            replaced[i] = this;
            double part = area(replaced[0], replaced[1], replaced[2]);
            // Putting this point in place of vertex i flips the sign only when the point lies
            // across the edge opposite i. For the triangle (0,0),(1,0),(0,1) whole is 1, and point
            // (2,2) in slot 0 gives -3, so (0,0) is returned. The relative 1e-6 bound counts
            // points on or very near an edge as inside.
            if (part * whole < 0 && Math.abs(part) > 1.0e-6 * Math.abs(whole)) {
                return simplex[i];
            }
        }
        return null;
    }

    private static double area(Point2 a, Point2 b, Point2 c) {
        return (b.coords[0] - a.coords[0]) * (c.coords[1] - a.coords[1])
                - (b.coords[1] - a.coords[1]) * (c.coords[0] - a.coords[0]);
    }

    /**
     * Returns a longer copy and leaves this point unchanged: (1,2) with 5 appended gives (1,2,5).
     */
    public Point2 appendCoord(double... extra) {
        double[] result = Arrays.copyOf(coords, coords.length + extra.length);
        System.arraycopy(extra, 0, result, coords.length, extra.length);
        return new Point2(result);
    }

    /**
     * Sums over this point's coordinates, so other needs at least as many.
     */
    public double dot(Point2 other) {
        double sum = 0;
        for (int i = 0; i < coords.length; i++) {
            sum += coords[i] * other.coords[i];
        }
        return sum;
    }

    // Determinant of the square matrix whose rows are the given points.
    public static double determinant(Point2[] rows) {
        int n = rows.length;
        double[][] m = new double[n][];
        for (int i = 0; i < n; i++) {
            m[i] = rows[i].coords.clone();
        }
        double det = 1;
        // Gaussian elimination with partial pivoting on a copy of the rows. The determinant is the
        // product of the pivots, and each row swap flips its sign.
        for (int c = 0; c < n; c++) {
            int pivot = c;
            for (int r = c + 1; r < n; r++) {
                if (Math.abs(m[r][c]) > Math.abs(m[pivot][c])) pivot = r;
            }
            // A zero pivot after choosing the largest entry means the whole column below is zero,
            // so the matrix is singular.
            if (m[pivot][c] == 0) return 0;
            if (pivot != c) {
                double[] row = m[pivot];
                m[pivot] = m[c];
                m[c] = row;
                det = -det;
            }
            // For rows (0,1),(2,3) the rows swap (det becomes -1), then pivots 2 and 1 give -2,
            // which matches 0*3-1*2.
            det *= m[c][c];
            for (int r = c + 1; r < n; r++) {
                double f = m[r][c] / m[c][c];
                for (int k = c; k < n; k++) m[r][k] -= f * m[c][k];
            }
        }
        return det;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Point2 && Arrays.equals(coords, ((Point2) other).coords);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(coords);
    }

    @Override
    public String toString() {
        return Arrays.toString(coords);
    }
}
