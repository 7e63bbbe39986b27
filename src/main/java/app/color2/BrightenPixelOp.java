/*
 * Adds per-channel offsets to one pixel of the source bitmap and writes the opaque result into a
 * shared row-major pixel array at index y * width + x.
 */
package app.color2;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class BrightenPixelOp implements BitmapFilter.PixelOp { // BrightenPixelOp 增亮像素运算
    public final Bitmap bitmap; // 位图
    public final int[] pixels; // 像素
    public final int width; // 宽度

    @Override
    public final void apply(int x, int y, int total, int redTotal, int greenTotal, int blueTotal) {
        int pixel = bitmap.getPixel(x, y);
        int red = Color.red(pixel);
        int green = Color.green(pixel);
        int blue = Color.blue(pixel);
        // Each sum is capped at 255, so red 200 with redTotal 80 is stored as 255; the source
        // alpha is replaced by 255.
        int newRed = red + redTotal;
        int clampedRed = newRed > 255 ? 255 : newRed;
        int newGreen = green + greenTotal;
        int clampedGreen = newGreen > 255 ? 255 : newGreen;
        int newBlue = blue + blueTotal;
        pixels[(y * width) + x] = Color.argb(255, clampedRed, clampedGreen, newBlue > 255 ? 255 : newBlue);
    }

    public BrightenPixelOp(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }
}
