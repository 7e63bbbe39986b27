/*
 * Renders GIF frames into an int canvas. parse binds the header and raw bytes and sizes the canvas
 * for the sample size; drawFrame is then called for each frame with its predecessor. drawFrame
 * applies the previous frame's disposal, LZW-decodes the frame's colour indices through
 * decodePixels and readBlock, maps them through activePixels onto the canvas, and copies the
 * canvas into a provider bitmap. blockBuffer and activePixels must be set before drawing, and
 * because canvas and savedCanvas carry over between calls, frames must be drawn in sequence.
 */
package gif;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

// Decodes the LZW image data of GIF frames and composes each frame over the canvas left by the previous one.
public class GifDecoderCore {
    /**
     * LZW codes have at most 12 bits, so the tables need at most 4096 entries.
     */
    private static final int MAX_STACK_SIZE = 4096;

    public final FrameProvider provider;
    public GifHeader header;
    public int frameIndex;
    public int status;
    public byte[] blockBuffer;
    public int[] activePixels;
    public final int[] workPixels = new int[256];
    public boolean clearFirstFrame;

    private ByteBuffer rawData;
    private int sampleSize;
    private int width;
    private int height;
    private int[] canvas;
    private int[] savedCanvas;

    public GifDecoderCore(FrameProvider provider) {
        this.provider = provider;
    }

    public synchronized void parse(GifHeader header, ByteBuffer buffer, int sampleSize) {
        this.status = 0;
        this.header = header;
        this.frameIndex = -1;
        // A read-only view gets its own position and byte order, leaving the caller's buffer
        // unchanged.
        this.rawData = buffer.asReadOnlyBuffer();
        this.rawData.position(0);
        this.rawData.order(ByteOrder.LITTLE_ENDIAN);
        // Rounds the sample size down to a power of two of at least 1: 3 becomes 2, and 0 becomes
        // 1.
        this.sampleSize = Integer.highestOneBit(Math.max(1, sampleSize));
        // For example, 500×300 with sample size 2 gives a 250×150 canvas.
        this.width = header.width / this.sampleSize;
        this.height = header.height / this.sampleSize;
        this.canvas = new int[width * height];
        this.savedCanvas = null;
    }

    public Bitmap drawFrame(GifFrame frame, GifFrame previous) {
        if (previous == null) {
            savedCanvas = null;
            Arrays.fill(canvas, 0);
        } else if (previous.disposal == 2) {
            int color = frame.hasTransparency ? 0 : header.backgroundColor;
            int right = Math.min((previous.left + previous.width) / sampleSize, width);
            int bottom = Math.min((previous.top + previous.height) / sampleSize, height);
            for (int y = previous.top / sampleSize; y < bottom; y++) {
                Arrays.fill(canvas, y * width + previous.left / sampleSize, y * width + right, color);
            }
        } else if (previous.disposal == 3) {
            if (savedCanvas != null) {
                System.arraycopy(savedCanvas, 0, canvas, 0, canvas.length);
            } else {
                Arrays.fill(canvas, 0);
            }
        }
        byte[] pixels = decodePixels(frame);
        // Interlaced rows come in four passes (every 8th row from 0, every 8th from 4, every 4th
        // from 2, every 2nd from 1); for height 10 this gives rows 0, 8, 4, 2, 6, 1, 3, 5, 7, 9.
        int pass = 1;
        int step = 8;
        int nextLine = 0;
        for (int i = 0; i < frame.height; i++) {
            int line = i;
            if (frame.interlaced) {
                if (nextLine >= frame.height) {
                    pass++;
                    nextLine = pass == 2 ? 4 : pass == 3 ? 2 : 1;
                    step = pass == 2 ? 8 : pass == 3 ? 4 : 2;
                }
                line = nextLine;
                nextLine += step;
            }
            int y = (frame.top + line) / sampleSize;
            // Keeps only rows on the sample grid that lie inside the canvas; sample size 2 drops
            // odd rows.
            if (line % sampleSize != 0 || y >= height) {
                continue;
            }
            for (int x = 0; x < frame.width; x += sampleSize) {
                int dx = (frame.left + x) / sampleSize;
                if (dx >= width) {
                    break;
                }
                // The decoded data is in stream order, so it is indexed by i, while the canvas row
                // comes from line.
                int color = activePixels[pixels[i * frame.width + x] & 0xFF];
                // A colour of 0 is not written, so the canvas underneath shows through.
                if (color != 0) {
                    canvas[y * width + dx] = color;
                }
            }
        }
        // Saves the state that a later frame with disposal 3 reverts to.
        if (frame.disposal <= 1) {
            savedCanvas = canvas.clone();
        }
        Bitmap bitmap = provider.obtain(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(canvas, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * Reads one sub-block: a length byte, then up to that many bytes into blockBuffer, which must
     * hold 255; it returns the declared length, and 0 ends the data.
     */
    private int readBlock() {
        int size = rawData.get() & 0xFF;
        rawData.get(blockBuffer, 0, Math.min(size, rawData.remaining()));
        return size;
    }

    private byte[] decodePixels(GifFrame frame) {
        rawData.position(frame.dataStart);
        int total = frame.width * frame.height;
        byte[] pixels = new byte[total];
        short[] prefix = new short[MAX_STACK_SIZE];
        byte[] suffix = new byte[MAX_STACK_SIZE];
        byte[] stack = new byte[MAX_STACK_SIZE + 1];
        // The image data opens with the LZW minimum code size.
        int dataSize = rawData.get() & 0xFF;
        // For example, a data size of 8 gives clear code 256, end code 257, first free code 258
        // and 9-bit codes.
        int clear = 1 << dataSize;
        int end = clear + 1;
        int available = clear + 2;
        int oldCode = -1;
        int codeSize = dataSize + 1;
        int codeMask = (1 << codeSize) - 1;
        // Codes below the clear code stand for single pixels of that index.
        for (int code = 0; code < clear; code++) {
            suffix[code] = (byte) code;
        }
        int datum = 0;
        int bits = 0;
        int count = 0;
        int first = 0;
        int top = 0;
        int pi = 0;
        int bi = 0;
        decode:
        while (pi < total) {
            if (count == 0) {
                count = readBlock();
                // A zero-length sub-block before the frame is full stops decoding early and sets
                // status to 3.
                if (count <= 0) {
                    status = 3;
                    break;
                }
                bi = 0;
            }
            // New bytes go above the pending bits, because GIF packs codes least-significant bit
            // first.
            datum += (blockBuffer[bi++] & 0xFF) << bits;
            bits += 8;
            count--;
            while (bits >= codeSize) {
                int code = datum & codeMask;
                datum >>= codeSize;
                bits -= codeSize;
                // Clear resets the code size and the table, so the next code is taken as a
                // literal.
                if (code == clear) {
                    codeSize = dataSize + 1;
                    codeMask = (1 << codeSize) - 1;
                    available = clear + 2;
                    oldCode = -1;
                    continue;
                } else if (code == end) {
                    break decode;
                } else if (oldCode == -1) {
                    if (pi < total) {
                        pixels[pi++] = suffix[code];
                    }
                    oldCode = code;
                    first = code;
                    continue;
                }
                int inCode = code;
                // A code not yet in the table decodes as the previous string plus that string's
                // first pixel.
                if (code >= available) {
                    stack[top++] = (byte) first;
                    code = oldCode;
                }
                // Prefix links yield pixels back to front, and the stack reverses them into output
                // order.
                while (code >= clear) {
                    stack[top++] = suffix[code];
                    code = prefix[code];
                }
                first = suffix[code] & 0xFF;
                stack[top++] = (byte) first;
                while (top > 0) {
                    byte pixel = stack[--top];
                    // Pixels beyond the frame's area are dropped.
                    if (pi < total) {
                        pixels[pi++] = pixel;
                    }
                }
                // The new entry is the previous string plus this string's first pixel; at 4096
                // entries the table stops growing until the next clear.
                if (available < MAX_STACK_SIZE) {
                    prefix[available] = (short) oldCode;
                    suffix[available] = (byte) first;
                    available++;
                    // Widens codes when the next free code reaches a power of two: at 512 they go
                    // from 9 to 10 bits, and they never exceed 12 bits.
                    if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
                        codeSize++;
                        codeMask += available;
                    }
                }
                // Keeps the code as read, not the substituted one, so the next entry links to the
                // right string.
                oldCode = inCode;
            }
        }
        return pixels;
    }
}
