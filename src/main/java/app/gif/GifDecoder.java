/*
 * Decodes a whole GIF stream into a list of Bitmaps, one entry per counted frame. The stream is
 * read fully into memory, then a gif.GifDecoder reader walks the signature, screen descriptor,
 * global color table and block sequence, filling a GifHeader with one GifFrame per image
 * descriptor. That header and the same bytes go to a GifDecoderCore, and frames are drawn in turn
 * through drawFrame while holding the core's lock. A frame that cannot be drawn is added as null,
 * so positions in the list still line up with frame indices.
 */
package app.gif;

import android.graphics.Bitmap;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import gif.FrameProvider;
import gif.GifDecoderCore;
import gif.GifFrame;
import gif.GifHeader;

import strings.StringDecoder;

public class GifDecoder {
    /**
     * Reads and closes the given stream; throws IOException from reading and IllegalStateException
     * if the reader ends up without a buffer.
     */
    public List<Bitmap> decode(InputStream in) throws IOException {
                ArrayList<Bitmap> bitmapList = new ArrayList<>();

                // 读取GIF字节流
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                int nRead;
                byte[] data = new byte[1024];
                try {
                    while ((nRead = in.read(data)) != -1) {
                        buffer.write(data, 0, nRead);
                    }
                } finally {
                    // Closing in finally releases the caller's stream even when a read throws.
                    in.close();
                }

                byte[] gifData = buffer.toByteArray();

                // 创建帧来源和GIF头解析器，并设置数据
                FrameSource source = new FrameSource();
                gif.GifDecoder reader = new gif.GifDecoder();
                if (gifData != null) {
                    // The reader is reset by hand before use: its block array is zeroed, a fresh
                    // GifHeader replaces earlier results, and a read-only view of the bytes starts
                    // at position 0 in little-endian order, the byte order GIF uses for its 16-bit
                    // fields.
                    ByteBuffer wrapped = ByteBuffer.wrap(gifData);
                    reader.buffer = null;
                    Arrays.fill(reader.block, (byte) 0);
                    reader.header = new GifHeader();
                    reader.blockSize = 0;
                    reader.buffer = wrapped.asReadOnlyBuffer();
                    ((Buffer) reader.buffer).position(0);
                    reader.buffer.order(ByteOrder.LITTLE_ENDIAN);
                } else {
                    reader.buffer = null;
                    reader.header.status = 2;
                }
                if (reader.buffer == null) {
                    throw new IllegalStateException(StringDecoder.decode(""));
                }

                // 获取GIF头信息
                if (!reader.hasError()) {
                    StringBuilder identifier = new StringBuilder();
                    // The first six bytes are the signature and version; if they do not start with
                    // the expected prefix, status 1 is set instead of reading the screen
                    // descriptor.
                    for (int i = 0; i < 6; i++) {
                        identifier.append((char) reader.readByte());
                    }
                    if (!identifier.toString().startsWith(StringDecoder.decode(""))) {
                        reader.header.status = 1;
                    } else {
                        reader.header.width = reader.readShort();
                        reader.header.height = reader.readShort();
                        // In the packed byte, bit 7 flags a global color table and the low three
                        // bits n give its size as 2^(n+1): 0xF7 has n = 7, giving 256 entries,
                        // while 0x80 has n = 0, giving 2.
                        int packed = reader.readByte();
                        GifHeader parsed = reader.header;
                        parsed.hasGlobalColorTable = (packed & 0x80) != 0;
                        parsed.colorTableSize = (int) Math.pow(2.0, (packed & 7) + 1);
                        reader.header.backgroundIndex = reader.readByte();
                        // 跳过一个未使用的字节
                        reader.readByte();
                        if (reader.header.hasGlobalColorTable && !reader.hasError()) {
                            reader.header.colorTable = reader.readColorTable(reader.header.colorTableSize);
                            int[] colorTable = reader.header.colorTable;
                            int backgroundIndex = reader.header.backgroundIndex;
                            // The background color is taken only when the index falls inside the
                            // table that was read; an out-of-range index leaves the header's
                            // default.
                            if (colorTable != null && backgroundIndex >= 0 && backgroundIndex < colorTable.length) {
                                reader.header.backgroundColor = colorTable[backgroundIndex];
                            }
                        }
                    }

                    // 读取各个数据块
                    if (!reader.hasError()) {
                        boolean done = false;
                        // Block introducers follow the GIF format: 44 (0x2C) starts an image
                        // descriptor, 33 (0x21) an extension and 59 (0x3B) the trailer that ends
                        // the scan; any other byte sets status 1.
                        while (!done && !reader.hasError() && reader.header.frameCount <= Integer.MAX_VALUE) {
                            int code = reader.readByte();
                            if (code == 44) {
                                // 图像描述块
                                if (reader.header.currentFrame == null) {
                                    reader.header.currentFrame = new GifFrame();
                                }
                                // A graphic control extension earlier in the stream creates the
                                // frame object; when there is none yet, one is made above,
                                // otherwise the existing currentFrame takes this image's position
                                // and size.
                                reader.header.currentFrame.left = reader.readShort();
                                reader.header.currentFrame.top = reader.readShort();
                                reader.header.currentFrame.width = reader.readShort();
                                reader.header.currentFrame.height = reader.readShort();
                                // Bit 7 signals a local color table, bit 6 interlacing, and the
                                // low three bits the table size, computed as for the global table.
                                int flags = reader.readByte();
                                boolean hasLocalColorTable = (flags & 0x80) != 0;
                                int localTableSize = (int) Math.pow(2.0, (flags & 7) + 1);
                                GifFrame frame = reader.header.currentFrame;
                                frame.interlaced = (flags & 0x40) != 0;
                                if (hasLocalColorTable) {
                                    frame.localColorTable = reader.readColorTable(localTableSize);
                                } else {
                                    frame.localColorTable = null;
                                }
                                // dataStart records the offset of the byte just before the image
                                // data, so the frame can be decoded later from there; that byte is
                                // then read, skipBlocks is called, and the frame is counted and
                                // stored only when no error has been flagged.
                                reader.header.currentFrame.dataStart = reader.buffer.position();
                                reader.readByte();
                                reader.skipBlocks();
                                if (!reader.hasError()) {
                                    reader.header.frameCount++;
                                    reader.header.frames.add(reader.header.currentFrame);
                                }
                            } else if (code == 33) {
                                // 扩展块
                                int label = reader.readByte();
                                if (label == 249) {
                                    reader.header.currentFrame = new GifFrame();
                                    reader.readByte();
                                    int packed = reader.readByte();
                                    GifFrame frame = reader.header.currentFrame;
                                    // Disposal is bits 2 to 4 of the packed byte: 0x09 gives 0x08
                                    // >> 2 = 2 with the transparency bit set; a disposal of 0 is
                                    // stored as 1.
                                    frame.disposal = (packed & 0x1c) >> 2;
                                    if (frame.disposal == 0) {
                                        frame.disposal = 1;
                                    }
                                    frame.hasTransparency = (packed & 1) != 0;
                                    // The two-byte delay is read and discarded, then the
                                    // transparent color index and the block's terminator byte are
                                    // read.
                                    reader.readShort();
                                    reader.header.currentFrame.transparentIndex = reader.readByte();
                                    reader.readByte();
                                } else if (label == 255) {
                                    // readBlocks fills block; its first 11 bytes are compared with
                                    // an identifier, and on a match the following sub-blocks are
                                    // read until blockSize is 0 or an error is flagged, while
                                    // other application extensions are skipped.
                                    reader.readBlocks();
                                    StringBuilder extensionId = new StringBuilder();
                                    for (int j = 0; j < 11; j++) {
                                        extensionId.append((char) reader.block[j]);
                                    }
                                    if (extensionId.toString().equals(StringDecoder.decode(""))) {
                                        do {
                                            reader.readBlocks();
                                            byte[] block = reader.block;
                                            if (block[0] == 1) {
                                                byte low = block[1];
                                                byte high = block[2];
                                            }
                                        } while (reader.blockSize > 0 && !reader.hasError());
                                    } else {
                                        reader.skipBlocks();
                                    }
                                } else {
                                    reader.skipBlocks();
                                }
                            } else if (code == 59) {
                                done = true;
                            } else {
                                reader.header.status = 1;
                            }
                        }
                        if (reader.header.frameCount < 0) {
                            reader.header.status = 1;
                        }
                    }
                }

                GifHeader header = reader.header;

                // 解码所有帧，并将结果添加到bitmapList中
                GifDecoderCore core = new GifDecoderCore(source);
                synchronized (core) {
                    ByteBuffer rawData = ByteBuffer.wrap(gifData);
                    synchronized (core) {
                        core.parse(header,rawData,1);
                    }
                }
                int frameCount = core.header.frameCount;
                // The loop body runs only when frameCount is positive, so the modulo never divides
                // by zero; each pass advances frameIndex by one and wraps, so with 3 frames an
                // index of 2 becomes 0.
                for (int i = 0; i < frameCount; i++) {
                    core.frameIndex=(core.frameIndex + 1) % core.header.frameCount;

                    Bitmap bitmap ;
                    synchronized (core) {
                        if (core.header.frameCount <= 0 || core.frameIndex < 0) {
                            if (Log.isLoggable("", Log.DEBUG)) {
                                Log.d("", StringDecoder.decode("") + core.header.frameCount
                                        + StringDecoder.decode("") + core.frameIndex);
                            }
                            core.status = 1;
                        }
                        // Status is reset to 0 only in the else branch, so once a pass sets status
                        // 1, every later pass adds null as well.
                        if (core.status == 1
                                || core.status == 2) {
                            if (Log.isLoggable("", Log.DEBUG)) {
                                Log.d("", StringDecoder.decode("")
                                        + core.status);
                            }
                            bitmap = null;
                        } else {
                            core.status = 0;

                            if (core.blockBuffer == null) {
                                // 255 bytes is the largest data sub-block the GIF format allows.
                                core.blockBuffer = new byte[255];
                            }

                            GifFrame currentFrame = core.header.frames.get(core.frameIndex);
                            GifFrame previousFrame = null;
                            // Frame 0 has no previous frame, so drawFrame receives null for it.
                            int previousIndex = core.frameIndex - 1;
                            if (previousIndex >= 0) {
                                previousFrame = core.header.frames.get(previousIndex);
                            }
                            // A frame's local color table takes precedence over the global one;
                            // with neither, the frame is recorded as null and status 1 makes every
                            // later frame null too.
                            core.activePixels =
                                    currentFrame.localColorTable != null
                                            ? currentFrame.localColorTable
                                            : core.header.colorTable;

                            if (core.activePixels == null) {
                                if (Log.isLoggable("", Log.DEBUG)) {
                                    Log.d("", StringDecoder.decode("")
                                            + core.frameIndex);
                                }
                                core.status = 1;
                                bitmap = null;
                            } else {
                                if (currentFrame.hasTransparency) {
                                    // The table is copied into workPixels before the transparent
                                    // entry is set to 0, a fully transparent color int, so the
                                    // shared local or global table stays unchanged for other
                                    // frames.
                                    System.arraycopy(core.activePixels, 0, core.workPixels, 0,
                                            core.activePixels.length);
                                    core.activePixels = core.workPixels;
                                    if (currentFrame.transparentIndex >= 0
                                            && currentFrame.transparentIndex < core.activePixels.length) {
                                        core.activePixels[currentFrame.transparentIndex] = 0;
                                    }

                                    // A first frame with disposal 2 sets clearFirstFrame before it
                                    // is drawn.
                                    if (currentFrame.disposal == 2
                                            && core.frameIndex == 0) {
                                        core.clearFirstFrame = true;
                                    }
                                }
                                bitmap = core.drawFrame(currentFrame, previousFrame);
                            }
                        }
                    }

                    // 添加到bitmapList
                    bitmapList.add(bitmap);
                }

                return bitmapList;
    }
    /**
     * Frame provider passed to GifDecoderCore; its private constructor means only GifDecoder
     * creates it.
     */
    public static class FrameSource implements FrameProvider {

        private FrameSource() {
        }
    }
}
