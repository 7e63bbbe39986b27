/*
 * Encodes an even-length digit string as Interleaved 2 of 5. Digits are taken in pairs: the five
 * widths of the first digit become bars and those of the second become the spaces between them.
 * Start and end guards frame the pairs, and odd lengths or lengths over 80 throw.
 */
package com.huawei.hms.scankit.codec;

import app.url.Util;

import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import java.util.Map;

import strings.StringDecoder;

public final class ItfWriter extends OneDimensionalWriter {
    /**
     * End guard: a width-3 element followed by two width-1 elements, 5 modules in total.
     */
    private static final int[] PATTERN_END = {3, 1, 1};
    /**
     * Start guard: four width-1 elements, 4 modules.
     */
    private static final int[] PATTERN_START = {1, 1, 1, 1};

    @Override
    public BitMatrixResult encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> map) {
        if (barcodeFormat == BarcodeFormat.ITF) {
            return super.encode(str, barcodeFormat, width, height, map);
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + barcodeFormat);
    }

    @Override
    
    public boolean[] encodeBits(String str) {
        int length = str.length();
        // Digits are encoded only in pairs, so an odd count cannot be laid out.
        if (length % 2 != 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        } else if (length <= 80) {
            // The guards take 4 + 5 = 9 modules and each digit 9 more, so four digits need 4 * 9 +
            // 9 = 45 modules.
            boolean[] result = new boolean[((length * 9) + 9)];
            int pos = OneDimensionalWriter.appendPattern(result, 0, PATTERN_START, true) + 0;
            for (int i = 0; i < length; i += 2) {
                int firstDigit = Character.digit(str.charAt(i), 10);
                int secondDigit = Character.digit(str.charAt(i + 1), 10);
                // the widths of both digits are interleaved
                int[] widths = new int[10];
                // Even slots hold the first digit's widths and odd slots the second's; drawing
                // starts with a bar, so even slots become bars and odd slots spaces.
                for (int j = 0; j < 5; j++) {
                    int index = j * 2;
                    widths[index] = ItfPatterns.digitPatterns[firstDigit][j];
                    widths[index + 1] = ItfPatterns.digitPatterns[secondDigit][j];
                }
                // Each pair adds its widths' module count to pos, keeping it aligned for the next
                // pair and the end guard.
                pos += OneDimensionalWriter.appendPattern(result, pos, widths, true);
            }
            OneDimensionalWriter.appendPattern(result, pos, PATTERN_END, true);
            return result;
        } else {
            throw new IllegalArgumentException(Util.appendStringInt("", new StringBuilder(), length));
        }
    }
}
