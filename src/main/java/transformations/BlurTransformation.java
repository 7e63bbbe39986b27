/*
 * Copies the bitmap's pixels and runs three rounds of a horizontal box blur followed by a vertical
 * one, moving between two arrays. The result is written to a pooled bitmap of the same size. The
 * cache key, equals and hashCode depend only on radius, so Glide treats two instances with equal
 * radius as one transformation.
 */
package transformations;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

// Glide transformation that blurs the picture with three box-blur passes of the given radius.
public class BlurTransformation extends BitmapTransformation {
    private final int radius;

    public BlurTransformation(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        int[] pixels = new int[width * height];
        toTransform.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        for (int pass = 0; pass < 3; pass++) {
            // Horizontal pass from pixels into buffer: each row has width pixels, 1 apart, and
            // rows start width apart.
            boxBlur(pixels, buffer, width, height, 1, width);
            // Vertical pass back into pixels: each column has height pixels, width apart, and
            // columns start 1 apart, so every round ends with the result in pixels.
            boxBlur(buffer, pixels, height, width, width, 1);
        }
        // setPixels overwrites every pixel, so leftover content in a reused pool bitmap does not
        // show.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    // Blurs each line of length `length` (pixels `step` apart, lines `stride` apart) from `in` into `out`.
    private void boxBlur(int[] in, int[] out, int length, int lines, int step, int stride) {
        // Each output pixel is the mean of 2*radius+1 inputs; radius 0 gives a window of 1 and
        // just copies the line.
        int window = radius * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int base = line * stride;
            int a = 0, r = 0, g = 0, b = 0;
            // Seeds the running sums for pixel 0, clamping indices so that positions before the
            // start repeat the first pixel.
            for (int i = -radius; i <= radius; i++) {
                int p = in[base + Math.min(length - 1, Math.max(0, i)) * step];
                a += p >>> 24; r += (p >> 16) & 0xFF; g += (p >> 8) & 0xFF; b += p & 0xFF;
            }
            for (int i = 0; i < length; i++) {
                // Integer division truncates each channel. With radius 1 and a channel line of
                // 0,30,60,90, the sums are 30, 90, 180 and 240, giving 10, 30, 60 and 80.
                out[base + i * step] = (a / window) << 24 | (r / window) << 16 | (g / window) << 8 | b / window;
                // Slides the window: it adds the pixel entering on the right, clamped to the last
                // one, and drops the pixel leaving on the left, clamped to the first.
                int p = in[base + Math.min(length - 1, i + radius + 1) * step];
                int q = in[base + Math.max(0, i - radius) * step];
                a += (p >>> 24) - (q >>> 24);
                r += ((p >> 16) & 0xFF) - ((q >> 16) & 0xFF);
                g += ((p >> 8) & 0xFF) - ((q >> 8) & 0xFF);
                b += (p & 0xFF) - (q & 0xFF);
            }
        }
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(("transformations.BlurTransformation" + radius).getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return 31 * BlurTransformation.class.getName().hashCode() + radius;
    }
}
