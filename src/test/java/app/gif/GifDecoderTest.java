/*
 * Assembles minimal GIF89a streams by hand and checks that GifDecoder returns one bitmap per frame
 * with the palette colours at the right pixels, and an empty list when an unknown block appears.
 * header writes the screen descriptor and an optional two-colour global table. writeFrame appends
 * a control extension, an image descriptor and the LZW data.
 */
package app.gif;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GifDecoderTest {
    private static final int RED = 0xFFFF0000;
    private static final int BLUE = 0xFF0000FF;

    // LZW data of a 2x2 frame with minimum code size 2: a clear code (4) before each 3-bit pixel code, then end (5).
    private static void writeFrame(ByteArrayOutputStream out, int... pixels) {
        // Graphic control extension: introducer 0x21, label 0xF9, block size 4, packed byte 4
        // (disposal method 1), zero delay, zero transparent index, then the terminator.
        out.write(new byte[]{0x21, (byte) 0xF9, 4, 4, 0, 0, 0, 0}, 0, 8);
        // Image descriptor: separator 0x2C, position 0,0, width and height 2 as little-endian
        // shorts, and no local colour table.
        out.write(new byte[]{0x2C, 0, 0, 0, 0, 2, 0, 2, 0, 0}, 0, 10);
        long bits = 0;
        int count = 0;
        for (int p : pixels) {
            // Codes are packed starting from the low bit, 3 bits each. The clear before every
            // pixel resets the dictionary, so the code width never grows past 3 bits. Four pixels
            // take 4×6 = 24 bits, and end code 5 adds 3, giving 27 bits and (27+7)/8 = 4 bytes.
            bits |= 4L << count;
            bits |= (long) p << (count + 3);
            count += 6;
        }
        bits |= 5L << count;
        count += 3;
        int length = (count + 7) / 8;
        // Minimum code size 2, then one data sub-block of length bytes, then the zero block
        // terminator.
        out.write(2);
        out.write(length);
        for (int i = 0; i < length; i++) {
            out.write((int) (bits >> (8 * i)) & 0xFF);
        }
        out.write(0);
    }

    private static ByteArrayOutputStream header(boolean colorTable) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Logical screen of 2x2; packed byte 0x80 turns on a global colour table with size field
        // 0, meaning 2 entries; then background index and aspect ratio.
        out.write(new byte[]{'G', 'I', 'F', '8', '9', 'a', 2, 0, 2, 0, (byte) (colorTable ? 0x80 : 0), 0, 0}, 0, 13);
        if (colorTable) {
            // Entry 0 is red and entry 1 is blue, so pixel index 0 decodes to RED and 1 to BLUE.
            out.write(new byte[]{(byte) 0xFF, 0, 0, 0, 0, (byte) 0xFF}, 0, 6);
        }
        return out;
    }

    @Test
    public void decodesEveryFrameOfAnAnimatedGif() throws Exception {
        ByteArrayOutputStream out = header(true);
        writeFrame(out, 0, 1, 1, 0);
        writeFrame(out, 1, 1, 1, 1);
        // 0x3B is the GIF trailer that ends the stream.
        out.write(0x3B);

        List<Bitmap> frames = new GifDecoder().decode(new ByteArrayInputStream(out.toByteArray()));

        assertEquals(2, frames.size());
        Bitmap first = frames.get(0);
        assertEquals(2, first.getWidth());
        assertEquals(RED, first.getPixel(0, 0));
        assertEquals(BLUE, first.getPixel(1, 0));
        assertEquals(BLUE, first.getPixel(0, 1));
        assertEquals(RED, first.getPixel(1, 1));
        assertEquals(BLUE, frames.get(1).getPixel(0, 0));
        assertEquals(BLUE, frames.get(1).getPixel(1, 1));
    }

    @Test
    public void unknownBlockIsAFormatErrorAndGivesNoFrames() throws Exception {
        ByteArrayOutputStream out = header(false);
        // 0x00 stands where an extension (0x21), an image (0x2C) or the trailer is expected.
        out.write(0x00);

        assertTrue(new GifDecoder().decode(new ByteArrayInputStream(out.toByteArray())).isEmpty());
    }
}
