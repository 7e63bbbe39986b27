/*
 * Drawing helpers: anti-aliased paints made through a small builder, and a repeating checkerboard
 * shader built from a 2x2 bitmap pattern.
 */
package app.drawable;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;

public class DrawUtils {
    public static Shader createCheckerboard(int i) {
        // The size is rounded down to even, with a floor of 8, so halves are whole pixels. 26
        // gives 26 with 13-pixel squares; 5 gives 8 with 4-pixel squares.
        int max = Math.max(8, (i / 2) * 2);
        Paint paint = newPaintBuilder().paint;
        Bitmap createBitmap = Bitmap.createBitmap(max, max, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        int round = Math.round(((float) max) / 2.0f);
        for (int i2 = 0; i2 < 2; i2++) {
            for (int i3 = 0; i3 < 2; i3++) {
                // Squares whose row and column indices sum to an even number share one colour,
                // which gives the alternating pattern.
                paint.setColor((i2 + i3) % 2 == 0 ? -1 : -3092272);
                canvas.drawRect((float) (i2 * round), (float) (i3 * round), (float) ((i2 + 1) * round), (float) ((i3 + 1) * round), paint);
            }
        }
        Shader.TileMode tileMode = Shader.TileMode.REPEAT;
        return new BitmapShader(createBitmap, tileMode, tileMode);
    }

    public static PaintBuilder newPaintBuilder() {
        return new PaintBuilder();
    }

    public static class PaintBuilder {
        public Paint paint;

        private PaintBuilder() {
            this.paint = new Paint(1);
        }

        public PaintBuilder withXfermode(PorterDuff.Mode mode) {
            this.paint.setXfermode(new PorterDuffXfermode(mode));
            return this;
        }
    }
}
