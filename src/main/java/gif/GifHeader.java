/*
 * Plain data holder with public mutable fields and no behaviour; only frames is final, starting as
 * an empty list that parsing code adds to.
 */
package gif;

import java.util.ArrayList;
import java.util.List;

// Header of a GIF file: logical screen, global colour table and the frames found while parsing.
public class GifHeader {
    public int status;
    public int width;
    public int height;
    public boolean hasGlobalColorTable;
    public int colorTableSize;
    public int backgroundIndex;
    public int[] colorTable;
    public int backgroundColor;
    public int frameCount;
    public GifFrame currentFrame;
    public final List<GifFrame> frames = new ArrayList<>();
}
