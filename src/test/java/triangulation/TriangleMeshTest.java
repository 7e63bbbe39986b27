/*
 * Builds a TriangleMesh by inserting points one at a time into a large enclosing triangle. It then
 * checks the Delaunay rule that no input point lies inside any triangle's circumcircle, and that
 * inserting a point already in the mesh changes nothing.
 */
package triangulation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;

public class TriangleMeshTest {
    private static TriangleMesh meshOf(int[][] points) {
        // Corners at ±4000 enclose every test point, whose coordinates lie between 1 and 99, so
        // each insert falls inside an existing triangle.
        TriangleMesh mesh = new TriangleMesh(new Triangle(Arrays.asList(
                new Point2(-4000, -4000), new Point2(4000, -4000), new Point2(0, 4000))));
        for (int[] p : points) {
            mesh.insertPoint(new Point2(p[0], p[1]));
        }
        return mesh;
    }

    @Test
    public void triangulatesPointsSoThatNoPointLiesInsideACircumcircle() {
        int[][] points = {{1, 1}, {1, 99}, {99, 1}, {99, 99}, {40, 60}, {70, 20}};
        TriangleMesh mesh = meshOf(points);

        // Each insert adds two triangles net, because one triangle splits into three and edge
        // flips keep the count; starting from one triangle, six points give 13.
        assertEquals(2 * points.length + 1, mesh.size());
        for (Triangle t : mesh) {
            Point2[] v = t.toArray(new Point2[0]);
            double ax = v[0].coords[0], ay = v[0].coords[1];
            double bx = v[1].coords[0], by = v[1].coords[1];
            double cx = v[2].coords[0], cy = v[2].coords[1];
            // d is twice the signed cross product of the edges and is zero only for collinear
            // vertices; reversing the vertex order flips its sign, but ux and uy keep their values
            // because their numerators flip too.
            double d = 2 * (ax * (by - cy) + bx * (cy - ay) + cx * (ay - by));
            double ux = ((ax * ax + ay * ay) * (by - cy) + (bx * bx + by * by) * (cy - ay) + (cx * cx + cy * cy) * (ay - by)) / d;
            double uy = ((ax * ax + ay * ay) * (cx - bx) + (bx * bx + by * by) * (ax - cx) + (cx * cx + cy * cy) * (bx - ax)) / d;
            double r2 = (ax - ux) * (ax - ux) + (ay - uy) * (ay - uy);
            for (int[] p : points) {
                double d2 = (p[0] - ux) * (p[0] - ux) + (p[1] - uy) * (p[1] - uy);
                // The relative tolerance of 1e-9 lets points lying exactly on a circle pass
                // despite rounding: the triangle's own vertices, and the four square corners,
                // which share one circle.
                assertTrue(d2 >= r2 * (1 - 1e-9));
            }
        }
    }

    @Test
    public void insertingAPointTwiceLeavesTheMeshAsItWas() {
        TriangleMesh mesh = meshOf(new int[][]{{10, 10}, {50, 20}});
        int size = mesh.size();

        // (50, 20) was already inserted by meshOf.
        mesh.insertPoint(new Point2(50, 20));

        assertEquals(size, mesh.size());
    }
}
