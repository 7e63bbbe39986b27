/*
 * Mutable record pairing a DrawSource with an enabled flag, a scale, min and max X and Y bounds,
 * and a start and end index range; the constructor sets both indexes to -1.
 */
package app.image;

public class DrawState {

    public DrawState(DrawState.DrawSource drawSource) {

        this.source = drawSource;
        this.startIndex = -1;
        this.endIndex = -1;

    }

    public DrawState.DrawSource source;

    public boolean enabled;

    public float scale;

    public float minY;

    public float minX;

    public float maxY;

    public float maxX;

    public int startIndex;

    public int endIndex;

    public interface DrawSource {

    }

    public static class DefaultDrawSource implements DrawState.DrawSource {

    }

}
