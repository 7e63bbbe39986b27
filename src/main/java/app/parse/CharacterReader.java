package app.parse;

import java.io.IOException;
import java.io.Reader;
import java.util.Arrays;

import strings.StringDecoder;

import validation.Preconditions;

import errors.ParserException;

/**
 * CharacterReader consumes characters off a buffered reader.
 */
public final class CharacterReader {
    private static final char EOF = (char) -1;
    private static final int maxStringCacheLen = 0x0c;
    private static final int readAheadLimit = 0x8000;
    private static final int stringCacheSize = 0x0200;
    public int bufferBase;
    public int bufferLength;
    public char[] charBuf;
    public boolean eof;
    public int mark = -1;
    public int pos;
    public Reader reader;
    public int refillThreshold;
    public String[] stringCache = new String[stringCacheSize];

    public CharacterReader(Reader input, int sz) {
        Preconditions.checkNotNull(input);
        Preconditions.checkArgument(input.markSupported());
        reader = input;
        charBuf = new char[Math.min(sz, readAheadLimit)];
        fillBuffer();
    }

    public void advance() {
        pos++;
    }

    public final void fillBuffer() {
        if (eof || pos < refillThreshold) {
            return;
        }

        try {
            int keepCount = 0;
            int base = pos;

            if (mark != -1) {
                keepCount = pos - mark;
                base = mark;
            }

            long skipped = reader.skip(base);
            reader.mark(readAheadLimit);

            int reads = 0;

            while (reads <= 1024) {
                int read = reader.read(charBuf, reads, charBuf.length - reads);
                if (read == -1) {
                    eof = true;
                }
                if (read <= 0) {
                    break;
                }
                reads += read;
            }

            reader.reset();

            if (reads > 0) {
                Preconditions.checkArgument(skipped == base);
                bufferLength = reads;
                bufferBase += base;
                pos = keepCount;

                if (mark != -1) {
                    mark = 0;
                }

                refillThreshold = Math.min(reads, readAheadLimit * 3 / 4);
            }
        } catch (IOException e) {
            throw new ParserException(e);
        }
    }

    public char consumeChar() {
        fillBuffer();
        char c = isEmpty() ? EOF : charBuf[pos];
        pos++;
        return c;
    }

    /**
     * Consumes text up to the next '&', '<' or null character.
     */
    public String consumeData() {
        // &, <, null
        int start = pos;
        int remaining = bufferLength;
        char[] val = charBuf;

        int i;
        for (i = start; i < remaining; i++) {
            char c = val[i];
            if (c == '&' || c == '<' || c == 0)
                break;
        }

        pos = i;
        return i > start ? cachedString(charBuf, stringCache, start, i - start) : "";
    }

    /**
     * Consume to the end of the source
     */
    public String consumeToEnd() {
        fillBuffer();
        int start = pos;
        pos = bufferLength;
        String data = cachedString(charBuf, stringCache, start, bufferLength - start);
        return data;
    }

    /**
     * Tests if the next characters on the queue match the sequence. Case insensitive.
     *
     * @param seq String to check queue for
     * @return true if the next characters match
     */
    public boolean consumeIgnoreCase(String seq) {
        fillBuffer();
        int start = seq.length();
        if (start > bufferLength - pos) {
            return false;
        }

        for (int i = 0; i < seq.length(); i++) {
            if (Character.toUpperCase(seq.charAt(i)) != Character.toUpperCase(charBuf[pos + i])) {
                return false;
            }
        }

        pos += seq.length();
        return true;
    }

    /**
     * Tests if the next characters on the queue match the sequence. Case sensitive.
     *
     * @param seq String to check queue for
     * @return true if the next characters match
     */
    public boolean consumeIfMatch(String seq) {
        fillBuffer();
        fillBuffer();

        int start = seq.length();
        if (start > bufferLength - pos) {
            return false;
        }

        for (int i = 0; i < start; i++) {
            if (seq.charAt(i) != charBuf[pos + i]) {
                return false;
            }
        }

        pos += seq.length();
        return true;
    }

    /**
     * Consumes attribute value
     */
    public String consumeAttributeValue(boolean consumeQuote) {
        int start = pos;
        int remaining = bufferLength;
        char[] val = charBuf;
        int i = start;
        for (; i < remaining; i++) {
            char c = val[i];
            if (c == '&' || c == 0 || c == '\''
                    || c == '"' && !consumeQuote)
                break;
        }

        pos = i;
        boolean check = i > start;
        return check ? cachedString(charBuf, stringCache, start, i - start) : "";
    }

    /**
     * Consume tag name
     */
    public String consumeLetters() {
        fillBuffer();
        int start = pos;
        while (pos < bufferLength) {
            char c = charBuf[pos];
            if ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z')
                    || Character.isLetter(c)) {
                pos++;
            } else {
                break;
            }
        }
        return cachedString(charBuf, stringCache, start, pos - start);
    }

    /**
     * Reads up to the first occurrence of the given character, or to the end if it is absent.
     *
     * @return the consumed text
     */
    public String consumeTo(char c) {
        fillBuffer();
        int offset = -1;

        final int len = bufferLength;
        for (int i = pos; i < len; i++) {
            if (c == charBuf[i]) {
                offset = i - pos;
                break;
            }
        }

        String consumed;
        if (offset != -1) {
            consumed = cachedString(charBuf, stringCache, pos, offset);
            pos += offset;
        } else {
            consumed = consumeToEnd();
        }

        return consumed;
    }

    /**
     * Pulls a string off the queue, up to the first of one of the terminators.
     */
    public String consumeToAny(final char... seq) {
        fillBuffer();
        int start = pos;
        int remaining = bufferLength;
        char[] val = charBuf;

        int i = start;
        outer:
        while (i < remaining) {
            for (int c : seq) {
                if (val[i] == c) {
                    break outer;
                }
            }
            i++;
        }

        pos = i;
        return i > start ? cachedString(charBuf, stringCache, start, i - start) : "";
    }

    /**
     * Moves the position back to the mark and clears the mark.
     */
    public void rewindToMark() {
        if (mark == -1) {
            throw new ParserException(new IOException(StringDecoder.decode("")));
        }

        pos = mark;
        mark = -1;
    }

    /**
     * Back up the queue by one character
     */
    public void unconsume() {
        if (pos < 1) {
            throw new ParserException(new IOException(StringDecoder.decode("")));
        }

        pos = pos - 1;
    }

    /**
     * Pulls a string off the queue, up to the first of the terminators.
     *
     * @param seq terminators, in sorted order
     * @return the consumed text
     */
    public String consumeToAnySorted(char... seq) {
        fillBuffer();
        int start = pos;
        int remaining = bufferLength;
        char[] rounds = charBuf;

        int i;
        for (i = start; i < remaining
                && Arrays.binarySearch(seq, rounds[i]) < 0; i++) {
            // Deliberately left blank
        }

        pos = i;
        return i > start ? cachedString(charBuf, stringCache, start, i - start) : "";
    }

    /**
     * Return the remainder of the queue.
     *
     * @return remainder of queue.
     */
    @Override
    public String toString() {
        if (bufferLength - pos < 0) {
            return "";
        }
        return new String(charBuf, pos, bufferLength - pos);
    }

    /**
     * Retrieves the next character on the queue without consuming.
     *
     * @return the next character on queue
     */
    public char current() {
        fillBuffer();
        return isEmpty() ? EOF : charBuf[pos];
    }

    /**
     * Tests if the buffered characters have all been consumed.
     */
    public final boolean isEmpty() {
        return pos >= bufferLength;
    }

    public boolean isEmptyAfterFill() {
        fillBuffer();
        return pos >= bufferLength;
    }

    /**
     * Tests if the next character is any of the given characters.
     *
     * @return if it was the next character
     */
    public boolean matchesAny(char... chars) {
        if (isEmptyAfterFill()) {
            return false;
        }

        fillBuffer();

        char c = charBuf[pos];
        for (char seq : chars) {
            if (seq == c) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tests if the next character on the queue matches the given one.
     *
     * @param c character to check queue for
     * @return true if the next character matches
     */
    public boolean matchesChar(char c) {
        return !isEmptyAfterFill() && charBuf[pos] == c;
    }

    public static String cachedString(char[] charBuf, String[] stringCache, int start, int count) {
        if (count > maxStringCacheLen) {
            return new String(charBuf, start, count);
        }
        if (count < 1) {
            return "";
        }

        int hash = 31 * count;
        for (int i = 0; i < count; i++) {
            hash = 31 * hash + charBuf[start + i];
        }

        final int index = hash & stringCacheSize - 1;
        String cached = stringCache[index];

        if (cached == null) {
            cached = new String(charBuf, start, count);
            stringCache[index] = cached;
        } else {
            boolean equal = false;
            if (count == cached.length()) {
                equal = true;
                int i = start;
                int j = 0;
                int left = count;
                while (left-- != 0) {
                    if (charBuf[i++] != cached.charAt(j++)) {
                        equal = false;
                        break;
                    }
                }
            }
            if (!equal) {
                cached = new String(charBuf, start, count);
                stringCache[index] = cached;
            }
        }

        return cached;
    }

    /**
     * Checks if the next char is a letter.
     *
     * @return if next char is a letter
     */
    public boolean matchesLetter() {
        if (isEmptyAfterFill()) {
            return false;
        }

        char c = charBuf[pos];
        return c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z' || Character.isLetter(c);
    }

    /**
     * returns buffered position, good for performing substring operations.
     *
     * @return current position
     */
    public int position() {
        return bufferBase + pos;
    }

    /**
     * Find the offset of the character sequence from the current position.
     *
     * @return offset of sequence, or -1 if not found
     */
    public int indexOf(CharSequence seq) {
        fillBuffer();
        char startChar = seq.charAt(0);
        int offset = pos;

        while (offset < bufferLength) {
            if (startChar != charBuf[offset]) {
                while (++offset < bufferLength && startChar != charBuf[offset]) {
                    // Deliberately left blank
                }
            }

            int i = offset + 1;
            int last = i + seq.length() - 1;

            if (offset < bufferLength && last <= bufferLength) {
                int j = 1;
                while (i < last && seq.charAt(j) == charBuf[i]) {
                    i++;
                    j++;
                }

                if (i == last) {
                    return offset - pos;
                }
            }
            offset++;
        }

        return -1;
    }
}
