package app.color2;

// Per-pixel bitmap filters.
public final class BitmapFilter {
    // Computes the new value of pixel (x, y) from the colour totals of the image.
    public interface PixelOp {
        void apply(int x, int y, int total, int redTotal, int greenTotal, int blueTotal);
    }
}
