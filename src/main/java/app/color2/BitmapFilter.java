/*
 * Finds the brightest red, green and blue in a bitmap, runs a PixelOp on every pixel with those
 * figures, then builds a new ARGB_8888 bitmap from the pixel array.
 */
package app.color2;

import android.graphics.Bitmap;
import android.graphics.Color;

// Per-pixel bitmap filters.
public final class BitmapFilter {
    public static Bitmap apply(Bitmap bitmap, boolean shade) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // The maxima start at 1, so they stay at least 1 even for an all-black image.
        int red = 1, green = 1, blue = 1;
        for (int pixel : pixels) {
            red = Math.max(red, Color.red(pixel));
            green = Math.max(green, Color.green(pixel));
            blue = Math.max(blue, Color.blue(pixel));
        }
        PixelOp op = shade ? new ShadingPixelOp(bitmap, pixels, width) : new BrightenPixelOp(bitmap, pixels, width);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Shading gets the channel maxima and brightening gets 255 minus them, so a red
                // maximum of 200 passes 200 or 55; total is always the pixel count.
                op.apply(x, y, pixels.length, shade ? red : 255 - red, shade ? green : 255 - green, shade ? blue : 255 - blue);
            }
        }
        // Built from pixels after the ops run, so only their writes to that array show up.
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
    }

    // Computes the new value of pixel (x, y) from the colour totals of the image.
    public interface PixelOp {
        void apply(int x, int y, int total, int redTotal, int greenTotal, int blueTotal);
    }
}
