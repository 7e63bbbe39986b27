/*
 * Subclasses supply the module pattern through encodeBits and may change the margin; encode scales
 * the pattern by a whole-number factor and centres it, so the margin is counted once and shared
 * between both sides.
 */
package com.huawei.hms.scankit.codec;

import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import java.util.Map;

// Base of the 1-D barcode writers: the module pattern of the text, scaled into a matrix with quiet zones.
public abstract class OneDimensionalWriter {

    public BitMatrixResult encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
        int margin = getDefaultMargin();
        if (hints != null && hints.containsKey(EncodeHintType.MARGIN)) {
            // A MARGIN hint overrides the default; its value goes through toString, so a
            // non-numeric value throws NumberFormatException.
            margin = Integer.parseInt(hints.get(EncodeHintType.MARGIN).toString());
        }
        boolean[] code = encodeBits(contents);
        int fullWidth = code.length + margin;
        int outputWidth = Math.max(width, fullWidth);
        // Worked case: 67 modules with margin 9 and width 200 give fullWidth 76, multiple 2 and x
        // = (200 - 134) / 2 = 33; any width under 76 gives multiple 1.
        int multiple = outputWidth / fullWidth;
        int x = (outputWidth - code.length * multiple) / 2;
        BitMatrixResult result = new BitMatrixResult(outputWidth, Math.max(1, height));
        for (boolean dark : code) {
            if (dark) {
                result.setColumn(x, multiple);
            }
            x += multiple;
        }
        return result;
    }

    public abstract boolean[] encodeBits(String contents);

    int getDefaultMargin() {
        return 10;
    }

    /**
     * Writes runs of alternating colour, starting with startColor, and returns how many modules it
     * wrote; target must have room past pos.
     */
    public static int appendPattern(boolean[] target, int pos, int[] pattern, boolean startColor) {
        boolean color = startColor;
        int added = 0;
        for (int width : pattern) {
            for (int i = 0; i < width; i++) {
                target[pos++] = color;
            }
            added += width;
            color = !color;
        }
        return added;
    }
}
