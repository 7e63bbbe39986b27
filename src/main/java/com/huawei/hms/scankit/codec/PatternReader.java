/*
 * Helpers shared by the EAN/UPC readers: getChecksum and checkChecksum work on digit strings,
 * decodeDigit turns a pixel run in a BitArray row into the index of the closest digit pattern, and
 * every failure throws the shared ScanException.
 */
package com.huawei.hms.scankit.codec;

import com.google.zxing.common.BitArray;
import com.huawei.hms.scankit.aiscan.common.ScanException;

// EAN/UPC helpers: guard and digit patterns, the check digit, and matching one digit in a scan row.
final class PatternReader {
    /**
     * Guard widths in modules: 1-1-1 at the ends and 1-1-1-1-1 in the middle.
     */
    static final int[] startEndPattern = {1, 1, 1};
    static final int[] middlePattern = {1, 1, 1, 1, 1};
    static final int[][] digitPatterns = {
            {3, 2, 1, 1}, {2, 2, 2, 1}, {2, 1, 2, 2}, {1, 4, 1, 1}, {1, 1, 3, 2},
            {1, 2, 3, 1}, {1, 1, 1, 4}, {1, 3, 1, 2}, {1, 2, 1, 3}, {3, 1, 1, 2}
    };
    /**
     * Indexes 0 to 9 hold the L patterns as listed and indexes 10 to 19 hold the same widths
     * reversed, so a decodeDigit result of 10 or more means a G-coded digit equal to the result
     * minus 10.
     */
    static final int[][] L_AND_G_PATTERNS = new int[20][];

    static {
        for (int i = 0; i < 10; i++) {
            L_AND_G_PATTERNS[i] = digitPatterns[i];
            int[] reversed = new int[4];
            for (int j = 0; j < 4; j++) {
                reversed[j] = digitPatterns[i][3 - j];
            }
            L_AND_G_PATTERNS[i + 10] = reversed;
        }
    }

    private PatternReader() {
    }

    static int getChecksum(String digits) throws ScanException {
        int sum = 0;
        // Counting from the right, the first, third and fifth digits and so on get weight 3 and
        // the rest weight 1; for "9638507" the sum is 72 + 14 = 86, giving (1000 - 86) % 10 = 4.
        for (int i = digits.length() - 1; i >= 0; i -= 2) {
            sum += digitAt(digits, i) * 3;
        }
        for (int i = digits.length() - 2; i >= 0; i -= 2) {
            sum += digitAt(digits, i);
        }
        // The 1000 keeps the operand positive; a 13-digit string sums to at most 243.
        return (1000 - sum) % 10;
    }

    static boolean checkChecksum(String digits) throws ScanException {
        int last = digits.length() - 1;
        // Empty input gives false, while a non-digit anywhere throws instead of returning false.
        return last >= 0 && getChecksum(digits.substring(0, last)) == digitAt(digits, last);
    }

    private static int digitAt(String digits, int index) throws ScanException {
        int digit = digits.charAt(index) - '0';
        if (digit < 0 || digit > 9) {
            throw ScanException.getInstance();
        }
        return digit;
    }

    static int decodeDigit(BitArray row, int[] counters, int offset, int[][] patterns) throws ScanException {
        recordPattern(row, offset, counters);
        // 0.48 is the highest average per-pixel variance accepted; because the comparison is
        // strict, the first of equally good patterns wins.
        float bestVariance = 0.48f;
        int best = -1;
        for (int i = 0; i < patterns.length; i++) {
            float variance = patternVariance(counters, patterns[i]);
            if (variance < bestVariance) {
                bestVariance = variance;
                best = i;
            }
        }
        if (best < 0) {
            throw ScanException.getInstance();
        }
        return best;
    }

    private static void recordPattern(BitArray row, int start, int[] counters) throws ScanException {
        java.util.Arrays.fill(counters, 0);
        int end = row.getSize();
        if (start >= end) {
            throw ScanException.getInstance();
        }
        // white starts opposite to the first pixel, so counters[0] counts the run that begins at
        // start, and each colour change moves to the next counter.
        boolean white = !row.get(start);
        int position = 0;
        int i = start;
        for (; i < end; i++) {
            if (row.get(i) != white) {
                counters[position]++;
            } else if (++position == counters.length) {
                break;
            } else {
                counters[position] = 1;
                white = !white;
            }
        }
        // Succeeds only when every counter was filled and a further change was seen, or when the
        // last counter ran to the end of the row.
        if (position != counters.length && (position != counters.length - 1 || i != end)) {
            throw ScanException.getInstance();
        }
    }

    private static float patternVariance(int[] counters, int[] pattern) {
        int total = 0;
        int patternLength = 0;
        for (int i = 0; i < counters.length; i++) {
            total += counters[i];
            patternLength += pattern[i];
        }
        // Fewer pixels than modules can't form the pattern.
        if (total < patternLength) {
            return Float.POSITIVE_INFINITY;
        }
        float unit = (float) total / patternLength;
        float maxVariance = 0.7f * unit;
        float totalVariance = 0;
        for (int i = 0; i < counters.length; i++) {
            // Example: counters 6-4-2-2 against pattern 3-2-1-1 give unit 2 and variance 0, a
            // perfect digit 0; any single run off by more than 0.7 unit rejects the pattern
            // outright.
            float variance = Math.abs(counters[i] - pattern[i] * unit);
            if (variance > maxVariance) {
                return Float.POSITIVE_INFINITY;
            }
            totalVariance += variance;
        }
        return totalVariance / total;
    }
}
