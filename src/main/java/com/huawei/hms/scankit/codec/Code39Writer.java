/*
 * Turns text into the row of bar modules for a Code 39 barcode and rejects any other format before
 * the shared writer path runs. encodeBits first validates every character and sums the widths to
 * size the output array. It then writes a start character, each content character and a stop
 * character, each followed by a one-module light gap except the stop.
 */
package com.huawei.hms.scankit.codec;

import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import java.util.Map;

import strings.StringDecoder;
import app.url.Util;

public final class Code39Writer extends OneDimensionalWriter
{
    /**
     * Reads the nine-bit pattern from its highest bit down: a set bit makes a wide element of 2
     * modules, a clear bit a narrow one of 1. For 148, binary 010010100, the widths become
     * 1,2,1,1,2,1,2,1,1, which sum to 12.
     */
    private static void fillWidths(final int pattern, final int[] widths) {
        for (int i = 0; i < 9; ++i) {
            widths[i] = ((pattern & 1 << 8 - i) != 0x0) ? 2 : 1;
        }
    }
    
    @Override
    public BitMatrixResult encode(final String contents, final BarcodeFormat barcodeFormat, final int width, final int height, final Map<EncodeHintType, ?> hints) {
        if (barcodeFormat == BarcodeFormat.CODE_39) {
            return super.encode(contents, barcodeFormat, width, height, hints);
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + barcodeFormat);
    }
    
    @Override
    public boolean[] encodeBits(final String contents) {
        final int length = contents.length();
        // Contents longer than 80 characters throw, with the length in the message.
        if (length <= 80) {
            final int[] widths = new int[9];
            int i = 0;
            // 25 covers the start and stop characters (12 modules each, as 148 gives) plus the gap
            // after start; adding length gives one gap per character. A one-character input whose
            // pattern has three set bits gives 25 + 1 + 12 = 38.
            int totalWidth = 25 + length;
            while (i < length) {
                // A character absent from the decoded alphabet gives index -1 and aborts with an
                // exception before any output array is allocated.
                final int index = StringDecoder.decode("").indexOf(contents.charAt(i));
                if (index >= 0) {
                    fillWidths(Code39Patterns.CHARACTER_PATTERNS[index], widths);
                    int j = 0;
                    int sum = totalWidth;
                    while (j < 9) {
                        sum += widths[j];
                        ++j;
                    }
                    totalWidth = sum;
                    ++i;
                }
                else {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
            }
            final boolean[] result = new boolean[totalWidth];
            // 148 is the pattern of the start/stop character
            fillWidths(148, widths);
            // appendPattern returns the number of modules written, which is added to the offset to
            // find where the next element starts. true begins the pattern with a dark bar.
            final int start = OneDimensionalWriter.appendPattern(result, 0, widths, true);
            final int[] narrowGap = { 1 };
            int position = OneDimensionalWriter.appendPattern(result, start, narrowGap, false) + start;
            for (int k = 0; k < length; ++k) {
                // No index check is needed here because the first loop already rejected every
                // character outside the alphabet.
                final int charIndex = StringDecoder.decode("").indexOf(contents.charAt(k));
                fillWidths(Code39Patterns.CHARACTER_PATTERNS[charIndex], widths);
                final int afterChar = OneDimensionalWriter.appendPattern(result, position, widths, true) + position;
                position = OneDimensionalWriter.appendPattern(result, afterChar, narrowGap, false) + afterChar;
            }
            fillWidths(148, widths);
            OneDimensionalWriter.appendPattern(result, position, widths, true);
            return result;
        }
        throw new IllegalArgumentException(Util.appendStringInt(StringDecoder.decode(""), new StringBuilder(), length));
    }
}
