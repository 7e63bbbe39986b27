/*
 * Input with two positions: read advances the read position, while peek, peekFully and skipPeek
 * move the peek position that getPeekPosition reports.
 */
package extractor;

import java.io.IOException;

// Media bytes that can be read, and peeked at ahead of the read position.
public interface MediaInput {
    long getLength();

    int read(byte[] buffer, int offset, int length) throws IOException;

    boolean peekFully(byte[] buffer, int offset, int length, boolean allowEndOfInput) throws IOException;

    void peek(byte[] buffer, int offset, int length) throws IOException;

    long getPeekPosition();

    void skipPeek(int length) throws IOException;
}
