/*
 * Bitmap source for frames; by default each call allocates a new bitmap.
 */
package gif;

import android.graphics.Bitmap;

// Supplies the bitmaps that decoded GIF frames are drawn into.
public interface FrameProvider {
    default Bitmap obtain(int width, int height, Bitmap.Config config) {
        return Bitmap.createBitmap(width, height, config);
    }
}
