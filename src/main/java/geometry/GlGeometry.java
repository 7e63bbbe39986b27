/*
 * Constant vertex data in x,y pairs ordered bottom-left, bottom-right, top-left, top-right; the
 * class cannot be instantiated.
 */
package geometry;

public final class GlGeometry {
    // Full-screen quad as a triangle strip, in normalized device coordinates.
    public static final float[] VERTEX_COORDS = {-1.0f, -1.0f, 1.0f, -1.0f, -1.0f, 1.0f, 1.0f, 1.0f};

    private GlGeometry() {
    }
}
