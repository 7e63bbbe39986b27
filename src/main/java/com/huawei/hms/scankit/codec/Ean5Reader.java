/*
 * Reads a five-digit UPC/EAN extension from one bit row, starting just after a given start range,
 * and returns it as a ScanResult. decodeDigits reads five digit patterns and records which of them
 * were G-parity. It accepts the digits only when their checksum equals the digit that this parity
 * pattern stands for.
 */
package com.huawei.hms.scankit.codec;

import com.google.zxing.common.BitArray;
import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;
import com.huawei.hms.scankit.aiscan.common.ScanEdge;
import com.huawei.hms.scankit.aiscan.common.ScanException;
import com.huawei.hms.scankit.aiscan.common.ScanResult;

final class Ean5Reader {
    /**
     * Indexed by checksum digit, each entry is a 5-bit G-parity mask with the first digit in bit
     * 4; e.g. checksum 1 needs 20 (binary 10100), so digits one and three are G.
     */
    private static final int[] PARITY_PATTERNS = new int[]{24, 20, 18, 17, 12, 6, 3, 10, 9, 5};
    private final int[] counters = new int[4];
    private final StringBuilder resultBuilder = new StringBuilder();

    public Ean5Reader() {
    }

    public ScanResult decodeRow(int rowNumber, BitArray row, int[] startRange) throws ScanException {
        StringBuilder stringBuilder = this.resultBuilder;
        stringBuilder.setLength(0);
        int end = decodeDigits(row, startRange, stringBuilder);
        String resultText = stringBuilder.toString();
        // The first edge is the midpoint of the start range and the second is the offset where the
        // last digit ends, both on rowNumber.
        return new ScanResult(resultText, null, new ScanEdge[]{new ScanEdge(((float) (startRange[0] + startRange[1])) / 2.0f, (float) rowNumber), new ScanEdge((float) end, (float) rowNumber)}, BarcodeFormat.UPC_EAN_EXTENSION);
    }

    private int decodeDigits(BitArray row, int[] startRange, StringBuilder stringBuilder) throws ScanException {
        int[] counters = this.counters;
        counters[0] = 0;
        counters[1] = 0;
        counters[2] = 0;
        counters[3] = 0;
        int end = row.getSize();
        int rowOffset = startRange[1];
        int parityBits = 0;
        // Stops early if the row runs out; fewer than five digits then fails the length check.
        for (int digitIndex = 0; digitIndex < 5 && rowOffset < end; digitIndex++) {
            int digit = PatternReader.decodeDigit(row, counters, rowOffset, PatternReader.L_AND_G_PATTERNS);
            stringBuilder.append((char) ((digit % 10) + 48));
            for (int counter : counters) {
                rowOffset += counter;
            }
            // Values 10-19 come from the G table, so the digit is value % 10 and its parity bit is
            // set.
            if (digit >= 10) {
                parityBits |= 1 << (4 - digitIndex);
            }
            if (digitIndex != 4) {
                // Skips the separator between digits; not done after the fifth.
                rowOffset = row.getNextUnset(row.getNextSet(rowOffset));
            }
        }
        if (stringBuilder.length() == 5) {
            int parityToDigit = parityToDigit(parityBits);
            if (computeChecksum(stringBuilder.toString()) == parityToDigit) {
                return rowOffset;
            }
            throw ScanException.getInstance();
        }
        throw ScanException.getInstance();
    }

    private static int computeChecksum(CharSequence charSequence) {
        int length = charSequence.length();
        int sum = 0;
        // For "12345": indices 3 and 1 give 6, times 3 is 18; indices 4, 2 and 0 add 9 for 27;
        // 27*3=81, so the result is 1.
        for (int index = length - 2; index >= 0; index -= 2) {
            sum += charSequence.charAt(index) - 48;
        }
        sum *= 3;
        for (length--; length >= 0; length -= 2) {
            sum += charSequence.charAt(length) - 48;
        }
        return (sum * 3) % 10;
    }

    private static int parityToDigit(int parity) throws ScanException {
        for (int digit = 0; digit < 10; digit++) {
            if (parity == PARITY_PATTERNS[digit]) {
                return digit;
            }
        }
        throw ScanException.getInstance();
    }
}
