/*
 * Checks ItfWriter against the ZXing ITFWriter module by module, and checks the length rules it
 * enforces.
 */
package com.huawei.hms.scankit.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.ITFWriter;
import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import org.junit.Test;

public class ItfWriterTest {

    /**
     * Asserts the same width and height, then every module, naming the first module coordinates
     * that differ. Ean8WriterTest uses it too.
     */
    static void assertSameModules(BitMatrix expected, BitMatrixResult actual) {
        assertEquals(expected.getWidth(), actual.getWidth());
        assertEquals(expected.getHeight(), actual.getHeight());
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                assertEquals("module " + x + "," + y, expected.get(x, y), actual.get(x, y));
            }
        }
    }

    @Test
    public void digitPairsBecomeTheInterleavedBarsOfAnItfSymbol() throws Exception {
        BitMatrixResult matrix = new ItfWriter().encode("00123456", BarcodeFormat.ITF, 200, 30, null);

        assertSameModules(new ITFWriter().encode("00123456", com.google.zxing.BarcodeFormat.ITF, 200, 30), matrix);
        // The start guard takes 4 modules and the end guard 5, for 9. Each digit pair has 10
        // elements, 2 wide of 3 modules and 3 narrow per digit, so 9 modules per digit: 9 + 9*8 =
        // 81.
        assertEquals(9 + 9 * 8, new ItfWriter().encodeBits("00123456").length);
    }

    @Test
    public void oddLengthTooLongTextAndOtherFormatsAreRefused() {
        ItfWriter writer = new ItfWriter();
        StringBuilder tooLong = new StringBuilder();
        // Adding two characters at a time stops at exactly 82, an even length, so only the length
        // can be the reason for refusal.
        while (tooLong.length() < 82) {
            tooLong.append("12");
        }

        assertThrows(IllegalArgumentException.class, () -> writer.encodeBits("123"));
        assertThrows(IllegalArgumentException.class, () -> writer.encodeBits(tooLong.toString()));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("12", BarcodeFormat.EAN_8, 0, 0, null));
    }
}
