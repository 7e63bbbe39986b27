/*
 * getConfig falls back to ARGB_8888 when a bitmap reports no config; applyMatrix draws one bitmap
 * into another through a matrix, with dithering and bitmap filtering.
 */
package app.url;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

// Helpers of the bitmap transformations.
public final class TransformUtils {
    public static final String TAG = "TransformUtils";

    public static Bitmap.Config getConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() : Bitmap.Config.ARGB_8888;
    }

    public static void applyMatrix(Bitmap in, Bitmap out, Matrix matrix) {
        Canvas canvas = new Canvas(out);
        canvas.drawBitmap(in, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        // Detaches the canvas from out after drawing, so the canvas no longer holds that bitmap.
        canvas.setBitmap(null);
    }
}
