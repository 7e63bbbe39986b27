/*
 * Encodes EAN-8 text as a row of bar modules for the shared one-dimensional writer. Seven digits
 * get a computed check digit, eight digits must already carry a valid one, and any other length is
 * rejected. The digits are then laid out as outer guard, four left digits, middle guard, four
 * right digits, outer guard.
 */
package com.huawei.hms.scankit.codec;

import app.url.Util;

import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;
import com.huawei.hms.scankit.aiscan.common.ScanException;

import java.util.Map;

import strings.StringDecoder;

public final class Ean8Writer extends BarcodeWriter {
    
    @Override
    public BitMatrixResult encode(String str, BarcodeFormat barcodeFormat, int width, int height, Map<EncodeHintType, ?> map) {
        // Only EAN_8 is accepted; any other format throws instead of reaching the generic encoder.
        if (barcodeFormat == BarcodeFormat.EAN_8) {
            return super.encode(str, barcodeFormat, width, height, map);
        }
        throw new IllegalArgumentException(StringDecoder.decode("") + barcodeFormat);
    }

    @Override
    
    public boolean[] encodeBits(String str) {
        int length = str.length();
        if (length == 7) {
            // 7 digits: the check digit is appended
            try {
                str = str + PatternReader.getChecksum(str);
            } catch (ScanException e) {
                throw new IllegalArgumentException(e);
            }
        } else if (length != 8) {
            // The message includes the actual length, so a 9-digit input reports 9.
            throw new IllegalArgumentException(Util.appendStringInt("", new StringBuilder(), length));
        } else {
            try {
                if (!PatternReader.checkChecksum(str)) {
                    throw new IllegalArgumentException(StringDecoder.decode(""));
                }
            } catch (ScanException e) {
                // A failure raised by the checksum check is reported the same way as a wrong check
                // digit.
                throw new IllegalArgumentException(StringDecoder.decode(""));
            }
        }
        // 67 modules: 3 per outer guard, 7 per digit for eight digits, and 5 for the middle guard,
        // so 3 + 28 + 5 + 28 + 3 = 67.
        boolean[] result = new boolean[67];
        int pos = OneDimensionalWriter.appendPattern(result, 0, PatternReader.startEndPattern, true) + 0;
        for (int i = 0; i <= 3; i++) {
            // Left digits start with a space (false) and right digits with a bar (true), so the
            // two halves have opposite colour order.
            pos += OneDimensionalWriter.appendPattern(result, pos, PatternReader.digitPatterns[Character.digit(str.charAt(i), 10)], false);
        }
        // appendPattern returns the number of modules written, so adding pos gives the absolute
        // start of the right half: 3 + 28 + 5 = 36.
        int rightPos = OneDimensionalWriter.appendPattern(result, pos, PatternReader.middlePattern, false) + pos;
        for (int i = 4; i <= 7; i++) {
            rightPos += OneDimensionalWriter.appendPattern(result, rightPos, PatternReader.digitPatterns[Character.digit(str.charAt(i), 10)], true);
        }
        OneDimensionalWriter.appendPattern(result, rightPos, PatternReader.startEndPattern, true);
        return result;
    }
}
