/*
 * Divides each channel of a source pixel by its per-channel total, scales it to 255 and writes the
 * opaque result into a shared row-major array.
 */
package app.color2;

import android.graphics.Bitmap;
import android.graphics.Color;

public final class ShadingPixelOp implements BitmapFilter.PixelOp { // ShadingPixelOp 阴影与像素运算
    public final Bitmap bitmap; // 位图
    public final int[] pixels; // 像素
    public final int width; // 宽度

    @Override
    public final void apply(int x, int y, int total, int redTotal, int greenTotal, int blueTotal) {
        int pixel = bitmap.getPixel(x, y);
        // 255 / (total / c) equals 255 * c / total, e.g. red 100 with redTotal 200 gives 127; a
        // zero channel gives 0.
        pixels[(y * width) + x] = Color.argb(255, (int) (255.0F / ((float) redTotal / Color.red(pixel))), (int) (255.0F / ((float) greenTotal / Color.green(pixel))), (int) (255.0F / ((float) blueTotal / Color.blue(pixel))));
    }

    public ShadingPixelOp(Bitmap bitmap, int[] pixels, int width) {
        this.bitmap = bitmap;
        this.pixels = pixels;
        this.width = width;
    }
}
