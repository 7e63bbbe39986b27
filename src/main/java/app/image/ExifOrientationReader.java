/*
 * Scans a JPEG stream for its APP1 segment and returns the 16-bit value of tag 274 (EXIF
 * orientation) from the first IFD, or -1 when anything fails. getOrientation checks the first two
 * bytes and then walks marker segments, skipping each payload until APP1 is found or the walk
 * ends. It reads the APP1 payload into an array and checks it against exifHeaderBytes. It then
 * wraps the payload in a ByteBuffer whose byte order follows the TIFF mark. IFD fields are read at
 * absolute offsets through readShort and readInt. The stream is consumed as it is read, so a
 * second call starts where the first stopped.
 */
package app.image;

import app.url.Util;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;

import strings.StringDecoder;

public class ExifOrientationReader {

    public interface ByteSource {

    }

    /**
     * Every step of getOrientation reads this stream directly, so the marker walk, the skips and
     * the payload read share its position.
     */
    public static class StreamReader implements ExifOrientationReader.ByteSource {
        public final InputStream stream;

        public StreamReader(InputStream inputStream) {
            this.stream = inputStream;
        }

        // Reads two bytes as a big-endian unsigned 16-bit value.
        public int readUnsignedShort() throws IOException {

            // Each byte is masked, so the result always lies in 0..65535, even at end of stream.
            return ((this.stream.read() << 8) & 65280) | (this.stream.read() & 255);

        }
    }

    /**
     * Only its length is used: the TIFF header starts at that offset inside the APP1 payload.
     */
    public static final String exifHeader = StringDecoder.decode("");
    /**
     * The payload must be strictly longer than these bytes and start with them.
     */
    public static final byte[] exifHeaderBytes = StringDecoder.decode("").getBytes(Charset.forName(StringDecoder.decode("")));
    public static final String logTag = StringDecoder.decode("");
    // bytes per component of each TIFF field type (1 BYTE ... 12 DOUBLE)
    public static final int[] tagTypeSizes = {0, 1, 1, 2, 4, 8, 1, 1, 2, 4, 8, 4, 8};
    /**
     * Typed as ByteSource, but the constructor only assigns a StreamReader and every use casts
     * back to it.
     */
    public final ExifOrientationReader.ByteSource reader;

    public ExifOrientationReader(InputStream inputStream) {

        this.reader = new ExifOrientationReader.StreamReader(inputStream);

    }

    public int getOrientation() throws IOException {
        short s = -1;
        // The mask test passes 0xFFD8, the JPEG start-of-image marker; 19789 and 18761 are the
        // TIFF byte-order marks.
        int readUnsignedShort = ((ExifOrientationReader.StreamReader) this.reader).readUnsignedShort();
        boolean z = (readUnsignedShort & 65496) == 65496 || readUnsignedShort == 19789 || readUnsignedShort == 18761;
        if (!z) {
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, StringDecoder.decode("") + readUnsignedShort);
            }
            return -1;
        }
        // Stays -1 unless an APP1 segment is found; it then holds that segment's payload length.
        int i = -1;
        while (true) {
            short read = (short) (((ExifOrientationReader.StreamReader) this.reader).stream.read() & 255);
            // Each segment must begin with 0xFF; any other byte ends the walk with i still -1.
            if (read != 255) {
                if (Log.isLoggable(logTag, Log.DEBUG)) {
                    Log.d(logTag, StringDecoder.decode("") + ((int) read));
                }
                break;
            } else {
                short read2 = (short) (((ExifOrientationReader.StreamReader) this.reader).stream.read() & 255);
                // 218 is start-of-scan and 217 is end-of-image; either one ends the walk.
                if (read2 == 218) {
                    break;
                } else if (read2 == 217) {
                    if (Log.isLoggable(logTag, Log.DEBUG)) {
                        Log.d(logTag, StringDecoder.decode(""));
                    }
                    break;
                } else {
                    // The length field counts its own two bytes, so a field of 16 leaves 14
                    // payload bytes.
                    int readUnsignedShort2 = ((ExifOrientationReader.StreamReader) this.reader).readUnsignedShort() - 2;
                    // 225 is APP1; the stream now sits at the first payload byte, which the array
                    // read below depends on.
                    if (read2 == 225) {
                        i = readUnsignedShort2;
                        break;
                    }
                    long j = (long) readUnsignedShort2;
                    ExifOrientationReader.StreamReader skipReader = (ExifOrientationReader.StreamReader) this.reader;
                    long skip = 0L;
                    // A negative payload length, from a length field below 2, skips nothing, so
                    // skip stays 0, differs from j and ends the walk.
                    if (j >= 0L) {
                        long remaining;
                        long skipped;
                        for (remaining = j; remaining > 0L; remaining -= skipped) {
                            skipped = skipReader.stream.skip(remaining);
                            if (skipped <= 0L) {
                                // skip() made no progress; consume a single byte instead
                                if (skipReader.stream.read() == -1) {
                                    break;
                                }
                                skipped = 1L;
                            }
                        }
                        // With j = 14 and a stream that ends after 9 bytes, remaining is 5 and
                        // skip is 9, so the walk stops.
                        skip = j - remaining;
                    }
                    if (skip != j) {
                        if (Log.isLoggable(logTag, Log.DEBUG)) {
                            Log.d(logTag, StringDecoder.decode("") + ((int) read2) + StringDecoder.decode("") + readUnsignedShort2 + StringDecoder.decode("") + skip);
                        }
                        break;
                    }
                }
            }
        }
        if (i == -1) {
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, StringDecoder.decode(""));
            }
            return -1;
        }
        byte[] bArr = new byte[i];
        ExifOrientationReader.StreamReader byteReader = (ExifOrientationReader.StreamReader) this.reader;
        int left;
        int count;
        // read() may return fewer bytes than asked, so this loops; the next chunk lands at i -
        // left.
        for (left = i; left > 0; left -= count) {
            count = byteReader.stream.read(bArr, i - left, left);
            if (count == -1) {
                break;
            }
        }
        int read3 = i - left;
        if (read3 != i) {
            if (Log.isLoggable(logTag, Log.DEBUG)) {
                Log.d(logTag, Util.appendFormatted("", new StringBuilder(), i, "", read3));
            }
            return -1;
        }
        // A zero-length or too-short payload fails here and the method returns -1.
        boolean z2 = i > exifHeaderBytes.length;
        if (z2) {
            int i2 = 0;
            while (true) {
                byte[] bArr2 = exifHeaderBytes;
                if (i2 >= bArr2.length) {
                    break;
                } else if (bArr[i2] != bArr2[i2]) {
                    z2 = false;
                    break;
                } else {
                    i2++;
                }
            }
        }
        if (z2) {
            // The position stays 0, so remaining() equals i and absolute offsets below are payload
            // offsets.
            ByteBuffer limit = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
            int length = exifHeader.length();
            short s2 = readShort(limit, length);
            // 0x4D4D keeps big-endian and 0x4949 switches to little-endian; any other mark is only
            // logged, and parsing goes on big-endian.
            if (s2 != 19789) {
                if (s2 != 18761) {
                    if (Log.isLoggable(logTag, Log.DEBUG)) {
                        Log.d(logTag, StringDecoder.decode("") + ((int) s2));
                    }
                } else {
                    limit.order(ByteOrder.LITTLE_ENDIAN);
                }
            } else {
                limit.order(ByteOrder.BIG_ENDIAN);
            }
            // TIFF offsets count from the mark at L, so an offset of 8 read at L + 4 puts the
            // entry count at L + 8.
            int i3 = length + readInt(limit, length + 4);
            short s3 = readShort(limit, i3);
            for (int i4 = 0; i4 < s3; i4++) {
                // Entries are 12 bytes each after the 2-byte count, so entry 3 starts at i3 + 38:
                // tag at +0, type at +2, count at +4, value at +8.
                int i5 = (i4 * 12) + i3 + 2;
                short s4 = readShort(limit, i5);
                if (s4 == 274) {
                    short s5 = readShort(limit, i5 + 2);
                    // Types outside 1..12 would index past tagTypeSizes, so they are skipped.
                    if (s5 < 1 || s5 > 12) {
                        if (Log.isLoggable(logTag, Log.DEBUG)) {
                            Log.d(logTag, Util.appendStringInt("", new StringBuilder(), s5));
                        }
                    } else {
                        int i6 = readInt(limit, i5 + 4);
                        if (i6 < 0) {
                            if (Log.isLoggable(logTag, Log.DEBUG)) {
                                Log.d(logTag, StringDecoder.decode(""));
                            }
                        } else {
                            if (Log.isLoggable(logTag, Log.DEBUG)) {
                                Log.d(logTag, StringDecoder.decode("") + i4 + StringDecoder.decode("") + ((int) s4) + StringDecoder.decode("") + ((int) s5) + StringDecoder.decode("") + i6);
                            }
                            // The value is read in place only when this sum is at most 4; one
                            // SHORT gives 1 + 2 = 3.
                            int i7 = i6 + tagTypeSizes[s5];
                            if (i7 <= 4) {
                                int i8 = i5 + 8;
                                // Both bounds checks keep getShort inside the payload; an entry
                                // that fails either check is logged and the scan moves on.
                                if (i8 < 0 || i8 > limit.remaining()) {
                                    if (Log.isLoggable(logTag, Log.DEBUG)) {
                                        Log.d(logTag, Util.appendFormatted("", new StringBuilder(), i8, "", s4));
                                    }
                                } else if (i7 < 0 || i7 + i8 > limit.remaining()) {
                                    if (Log.isLoggable(logTag, Log.DEBUG)) {
                                        Log.d(logTag, Util.appendStringInt("", new StringBuilder(), s4));
                                    }
                                } else {
                                    return limit.getShort(i8);
                                }
                            } else if (Log.isLoggable(logTag, Log.DEBUG)) {
                                Log.d(logTag, Util.appendStringInt("", new StringBuilder(), s5));
                            }
                        }
                    }
                }
            }
            // s is -1, so a scan with no usable tag 274 entry returns -1.
            return s;
        } else if (!Log.isLoggable(logTag, Log.DEBUG)) {
            return -1;
        } else {
            Log.d(logTag, StringDecoder.decode(""));
            return -1;
        }
    }

    /**
     * Returns -1 instead of throwing when the offset is negative or fewer than 2 bytes remain;
     * readInt does the same for 4 bytes.
     */
    private static short readShort(ByteBuffer buffer, int offset) {
        return offset >= 0 && buffer.remaining() - offset >= 2 ? buffer.getShort(offset) : -1;
    }

    private static int readInt(ByteBuffer buffer, int offset) {
        return offset >= 0 && buffer.remaining() - offset >= 4 ? buffer.getInt(offset) : -1;
    }

}
