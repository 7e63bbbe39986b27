/*
 * A three-vertex point set that add and its iterator cannot change, with identity equality and a
 * serial id from a shared counter.
 */
package triangulation;

import java.util.Collection;
import java.util.Iterator;

import strings.StringDecoder;

public class Triangle extends PointSet<Point2> {

    public static int nextId = 0;
    public int id;

    public Triangle(Collection<Point2> points) {
        super(points);
        // The id is taken before the size check, so a rejected collection still advances nextId;
        // anything but exactly three members after super(points) throws.
        id = nextId++;
        if (size() != 3) throw new IllegalArgumentException(StringDecoder.decode(""));
    }

    public static Iterator<Point2> iteratorOf(Triangle triangle) {
        return triangle.superIterator();
    }

    // iterator of the underlying set, bypassing the read-only wrapper
    private Iterator<Point2> superIterator() {
        return super.iterator();
    }

    @Override
    public Iterator<Point2> iterator() {

        return new Iterator<Point2>() {
            // Goes through superIterator to reach the parent set's iterator, not this override.
            private Iterator<Point2> delegate = iteratorOf(Triangle.this);

            @Override
            public boolean hasNext() {
                return delegate.hasNext();
            }

            @Override
            public Point2 next() {
                return delegate.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException();
            }
        };
    }

    @Override
    public boolean add(Point2 point2) {
        throw new UnsupportedOperationException();
    }


    /**
     * Two triangles with the same vertices stay distinct members of the mesh's sets and maps.
     */
    public boolean equals(Object object) {
        return this == object;
    }

    public int hashCode() {
        return (int) (id ^ (id >>> 32));
    }

    public String toString() {
        return StringDecoder.decode("") + id;
    }
}
