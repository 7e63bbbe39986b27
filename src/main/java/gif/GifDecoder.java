/*
 * Reads GIF structures from a shared ByteBuffer, each call advancing its position. Any read
 * failure sets header.status to 1, which hasError reports, so header and buffer must be set before
 * reading. readBlocks loads one sub-block into the shared block array and stores its length in
 * blockSize, skipBlocks discards sub-blocks, and readColorTable builds colour tables.
 */
package gif;

import android.util.Log;

import androidx.annotation.Nullable;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

import strings.StringDecoder;

public class GifDecoder {
    public static final String TAG = StringDecoder.decode("");

    public GifHeader header;
    public ByteBuffer buffer;

    public final byte[] block = new byte[256];
    public int blockSize = 0;

    public final boolean hasError() {
        return (this.header.status != 0);
    }

    public final int readByte() {
        int byteValue = 0;
        try {
            // Masks to 0–255 so a byte 0xFF reads as 255, not -1; on failure 0 is returned.
            byteValue = this.buffer.get() & 0xFF;
        } catch (Exception e) {
            this.header.status = 1;
        }
        return byteValue;
    }

    // Reads one length-prefixed data sub-block into block
    public final void readBlocks() {
        this.blockSize = readByte();
        if (this.blockSize > 0) {
            int blockRead = 0;
            int blockBytesToRead = 0;
            try {
                while (blockRead < this.blockSize) {
                    blockBytesToRead = this.blockSize - blockRead;
                    // A bulk get either copies all requested bytes or throws, so one pass normally
                    // suffices; the length is at most 255, which fits block.
                    this.buffer.get(this.block, blockRead, blockBytesToRead);

                    blockRead += blockBytesToRead;
                }
            } catch (Exception e) {
                if (Log.isLoggable(TAG, Log.DEBUG)) {
                    Log.d(TAG, StringDecoder.decode("") + blockRead + StringDecoder.decode("")
                            + blockBytesToRead + StringDecoder.decode("") + this.blockSize, e);
                }
                this.header.status = 1;
            }
        }
    }

    @Nullable
    public final int[] readColorTable(int ncolors) {
        int nbytes = 3 * ncolors;
        int[] tab = null;
        byte[] c = new byte[nbytes];
        try {
            // Underflow here throws before tab is assigned, so the method then returns null.
            this.buffer.get(c);
            tab = new int[256];
            int i = 0, j = 0;
            while (i < ncolors) {
                int r = c[j++] & 0xFF;
                int g = c[j++] & 0xFF;
                int b = c[j++] & 0xFF;
                // Packs an opaque ARGB colour, so r=0x12, g=0x34, b=0x56 gives 0xFF123456; entries
                // of the 256-slot table past ncolors stay 0.
                tab[i++] = 0xFF000000 | (r << 16) | (g << 8) | b;
            }
        } catch (BufferUnderflowException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, StringDecoder.decode(""), e);
            }
            this.header.status = 1;
        }
        return tab;
    }

    // Skips data sub-blocks until a zero-length block
    public final void skipBlocks() {
        int size;
        do {
            size = readByte();
            // Clamps to the limit so a truncated stream ends the loop: the next readByte fails and
            // returns 0.
            this.buffer.position(Math.min(this.buffer.position() + size, this.buffer.limit()));
        } while (size > 0);
    }
    public final int readShort() {
        return this.buffer.getShort();
    }

}
