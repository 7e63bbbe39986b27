/*
 * Checks Ean8Writer against the ZXing EAN8Writer module by module, and checks its check-digit
 * handling and the input it refuses.
 */
package com.huawei.hms.scankit.codec;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.oned.EAN8Writer;
import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import org.junit.Test;

public class Ean8WriterTest {

    @Test
    public void eightDigitsBecomeAnEan8Symbol() throws Exception {
        BitMatrixResult matrix = new Ean8Writer().encode("96385074", BarcodeFormat.EAN_8, 150, 40, null);

        // Both writers get the same text and size, and assertSameModules compares every module of
        // the two matrices.
        ItfWriterTest.assertSameModules(new EAN8Writer().encode("96385074", com.google.zxing.BarcodeFormat.EAN_8, 150, 40), matrix);
    }

    @Test
    public void sevenDigitsGetTheirCheckDigitAppended() {
        Ean8Writer writer = new Ean8Writer();

        assertArrayEquals(writer.encodeBits("96385074"), writer.encodeBits("9638507"));
        // 67 modules = 3-module start guard + 4 digits * 7 + 5-module centre guard + 4 digits * 7
        // + 3-module end guard. For 9638507 the weighted sum is 27+6+9+8+15+0+21 = 86, so the
        // appended check digit is 4.
        assertEquals(67, writer.encodeBits("9638507").length);
    }

    @Test
    public void wrongCheckDigitLengthLettersAndFormatAreRefused() {
        Ean8Writer writer = new Ean8Writer();

        // The last digit, 5, does not match the computed check digit 4; six digits is neither 7
        // nor 8; A is not a digit; ITF is not the writer's format.
        assertThrows(IllegalArgumentException.class, () -> writer.encodeBits("96385075"));
        assertThrows(IllegalArgumentException.class, () -> writer.encodeBits("963850"));
        assertThrows(IllegalArgumentException.class, () -> writer.encodeBits("96A8507"));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("96385074", BarcodeFormat.ITF, 0, 0, null));
    }
}
