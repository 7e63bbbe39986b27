/*
 * Plain holder for one frame's position, size, timing, disposal, interlacing, transparency and
 * optional local colour table.
 */
package gif;

import androidx.annotation.ColorInt;

public class GifFrame {
    public int transparentIndex;
    public int delayMs;
    public boolean hasTransparency;
    public int width;
    public boolean interlaced;
    public int disposal;
    public int height;
    public int top;
    @ColorInt
    public int[] localColorTable;
    public int left;
    public int dataStart;
}
