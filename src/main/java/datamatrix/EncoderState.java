/*
 * Mutable cursor over one message, shared by the encoders: pos walks the characters, codewords
 * collects the output, and symbolInfo holds the capacity of the symbol chosen so far.
 */
package datamatrix;

import com.google.zxing.datamatrix.encoder.SymbolInfo;

// Progress of a Data Matrix encoding: the message, the read position, the codewords and the chosen symbol size.
public class EncoderState {
    public final String message;
    public final StringBuilder codewords = new StringBuilder();
    public int pos;
    public int newEncoding = -1;
    public Capacity symbolInfo;

    public EncoderState(String message) {
        this.message = message;
    }

    public boolean hasMoreCharacters() {
        return pos < message.length();
    }

    public char getCurrentChar() {
        return message.charAt(pos);
    }

    public int getCodewordCount() {
        return codewords.length();
    }

    public void updateSymbolInfo(int length) {
        // The symbol only ever grows: a new lookup happens only when none is set or the length
        // exceeds its capacity, so capacity 8 with length 10 triggers one, while length 6 keeps
        // the current symbol.
        if (symbolInfo == null || length > symbolInfo.dataCapacity) {
            symbolInfo = new Capacity(SymbolInfo.lookup(length).getDataCapacity());
        }
    }

    public static class Capacity {
        public final int dataCapacity;

        public Capacity(int dataCapacity) {
            this.dataCapacity = dataCapacity;
        }

        public int getDataCapacity() {
            return dataCapacity;
        }
    }
}
