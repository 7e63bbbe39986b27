/*
 * Decodes big-endian integers from data starting at position and moves position past each value
 * read. reset reuses the array when it is large enough and grows it otherwise, then rewinds to
 * zero.
 */
package bytes;

// Reads big-endian numbers from the front of a reusable byte array.
public class ByteScanner {
    public byte[] data;
    private int position;
    private int size;

    public ByteScanner(int capacity) {
        this.data = new byte[capacity];
        this.size = capacity;
    }

    public void reset(int size) {
        if (data.length < size) {
            data = new byte[size];
        }
        this.size = size;
        this.position = 0;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void skipBytes(int count) {
        position += count;
    }

    /**
     * Bytes 00 00 01 02 give 258. Reads never compare position to size, and reading past
     * data.length throws.
     */
    public int readInt() {
        int value = 0;
        for (int i = 0; i < 4; i++) {
            value = (value << 8) | (data[position++] & 0xFF);
        }
        return value;
    }

    public long readUnsignedInt() {
        // The mask clears the sign, so bytes FF FF FF FF give 4294967295 rather than -1.
        return readInt() & 0xFFFFFFFFL;
    }

    public long readLong() {
        return ((long) readInt() << 32) | readUnsignedInt();
    }
}
