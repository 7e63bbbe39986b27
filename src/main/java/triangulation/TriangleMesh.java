package triangulation;

import java.util.AbstractSet;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Set;

import strings.StringDecoder;

/**
 * An implementation of a 2d triangulated mesh using the Bowyer-Watson algorithm
 */
public class TriangleMesh extends AbstractSet<Triangle> {

    public Graph<Triangle> adjacency;
    /**
     * The triangle the walk towards a new point starts from.
     * Just the last created triangle to make point queries faster
     */
    public Triangle startTriangle = null;

    public TriangleMesh(Triangle superTriangle) {
        this.adjacency = new Graph<>();
        if (!adjacency.neighbors.containsKey(superTriangle)) adjacency.neighbors.put(superTriangle, new PointSet<>());
        startTriangle = superTriangle;
    }

    public void insertPoint(Point2 point) {
        //Walk from the startTriangle towards the triangle containing the point
        Triangle current = null;
        if (contains(startTriangle)) current = startTriangle;
        Triangle bad = null;
        Set<Triangle> visited = new HashSet<>();
        while (current != null) {
            if (visited.contains(current)) {
                System.out.println(StringDecoder.decode(""));
                break;
            }
            visited.add(current);
            Point2 separator;
            if ((separator = point.findSeparator(current.toArray(new Point2[0]))) == null) {
                bad = current;
                break;
            } else if (!current.contains(separator))
                throw new IllegalArgumentException(StringDecoder.decode(""));


            Triangle tmp = null;
            for (Triangle neighbor : Collections.unmodifiableSet(adjacency.neighbors.get(current))) {
                if (neighbor.contains(separator)) continue;
                else {
                    tmp = neighbor;
                    break;
                }
            }
            current = tmp;
        }

        //Fall back to linear search if walk failed
        if (bad == null) {
            System.out.println(StringDecoder.decode("") + point);
            for (Triangle t : this) {
                if (point.findSeparator(t.toArray(new Point2[0])) == null) {
                    bad = t;
                    break;
                }
            }
            if (bad == null) System.out.println(StringDecoder.decode("") + point);

        }
        if (bad == null)
            throw new IllegalArgumentException(StringDecoder.decode(""));
        else if (bad.contains(point)) return; //Point already added

        // collect the triangles whose circumcircle contains the point
        Set<Triangle> outOfBounds = new HashSet<>();
        LinkedList<Triangle> triangleQueue = new LinkedList<>();
        visited = new HashSet<>();
        triangleQueue.add(bad);
        visited.add(bad);

        while (!triangleQueue.isEmpty()) {
            Triangle t = triangleQueue.remove();
            Point2[] triangleVertices = t.toArray(new Point2[0]);

            // lift the vertices and the point onto the paraboloid z = x*x + y*y;
            // the sign of the determinant tells on which side of the circumcircle the point lies
            Point2[] contains_const_row = new Point2[triangleVertices.length + 1];
            for (int j = 0; j < triangleVertices.length; j++)
                contains_const_row[j] = triangleVertices[j].appendCoord(1, triangleVertices[j].dot(triangleVertices[j]));
            contains_const_row[triangleVertices.length] = point.appendCoord(1, point.dot(point));
            double product = Point2.determinant(contains_const_row);

            int shifted_sign;
            if (product < 0) shifted_sign = -1;
            else if (product > 0) shifted_sign = +1;
            else shifted_sign = 0;

            // the orientation of the triangle decides which sign means outside
            Point2[] scaled = new Point2[triangleVertices.length];
            for (int j = 0; j < scaled.length; j++) scaled[j] = triangleVertices[j].appendCoord(1);
            int scaled_feq = 1;
            for (int j = 1; j < scaled.length; j++) scaled_feq *= j;
            if (Point2.determinant(scaled) / scaled_feq < 0) shifted_sign = -shifted_sign;
            boolean outside = (shifted_sign == 1);
            if (outside) continue;

            outOfBounds.add(t);
            for (Triangle n : Collections.unmodifiableSet(adjacency.neighbors.get(t))) {
                if (!visited.contains(n)) {
                    visited.add(n);
                    triangleQueue.add(n);
                }
            }
        }

        // Collect boundary edges
        Set<Set<Point2>> deletedBoundary = new HashSet<>();
        Set<Triangle> surroundingTriangles = new HashSet<>();
        //remove duplicate edges, leaving only boundary edges
        for (Triangle t : outOfBounds) {
            surroundingTriangles.addAll(Collections.unmodifiableSet(adjacency.neighbors.get(t)));
            for (Point2 removable : t) {
                Set<Point2> removableBoundary = new PointSet<>(t);
                if (!removableBoundary.remove(removable))
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                if (deletedBoundary.contains(removableBoundary))
                    deletedBoundary.remove(removableBoundary);
                else deletedBoundary.add(removableBoundary);
            }
        }
        surroundingTriangles.removeAll(outOfBounds);

        for (Triangle t : outOfBounds) {
            if (this.adjacency.neighbors.containsKey(t)) {
                for (Triangle n : this.adjacency.neighbors.get(t)) this.adjacency.neighbors.get(n).remove(t);
                this.adjacency.neighbors.get(t).clear();
                this.adjacency.neighbors.remove(t);
            }
        }

        // fill the cavity with triangles joining each boundary edge to the point
        Set<Triangle> replacementTriangles = new HashSet<>();
        for (Set<Point2> missing_triangle : deletedBoundary) {
            missing_triangle.add(point);
            Triangle newTriangle = new Triangle(missing_triangle);
            if (!this.adjacency.neighbors.containsKey(newTriangle))
                this.adjacency.neighbors.put(newTriangle, new PointSet<>());
            replacementTriangles.add(newTriangle);
        }

        // link each replacement triangle with the triangles it shares an edge with
        surroundingTriangles.addAll(replacementTriangles);
        for (Triangle replacement : replacementTriangles) {
            for (Triangle neighbor : surroundingTriangles) {
                int added = 0; //vertices of the replacement missing from the neighbor
                for (Point2 vertex : replacement) {
                    if (!neighbor.contains(vertex)) added += 1;
                }
                if (added == 1) {
                    this.adjacency.neighbors.get(replacement).add(neighbor);
                    this.adjacency.neighbors.get(neighbor).add(replacement);
                }
            }
        }
        startTriangle = replacementTriangles.iterator().next();
    }

    @Override
    public boolean contains(Object obj) {
        return adjacency.nodes.contains(obj);
    }

    @Override
    public Iterator<Triangle> iterator() {
        return adjacency.nodes.iterator();
    }

    @Override
    public int size() {
        return adjacency.nodes.size();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") + size() + StringDecoder.decode("");
    }
}
