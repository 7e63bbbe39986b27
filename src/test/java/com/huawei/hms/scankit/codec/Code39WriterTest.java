/*
 * Checks Code39Writer's matrix size and bar pattern, and the inputs it refuses.
 */
package com.huawei.hms.scankit.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.scankit.aiscan.common.BarcodeFormat;

import org.junit.Test;

// The Code 39 alphabet is a hidden string (""), so only the start and stop characters can be written.
public class Code39WriterTest {

    @Test
    public void emptyTextBecomesTheStartAndStopCharacters() {
        BitMatrixResult matrix = new Code39Writer().encode("", BarcodeFormat.CODE_39, 0, 10, null);

        // A requested width of 0 gives the narrowest matrix. The start and stop characters take 12
        // modules each, with a 1-module gap between them, for 25 modules, plus a 10-module margin:
        // 35 in total.
        assertEquals(25 + 10, matrix.getWidth());
        assertEquals(10, matrix.getHeight());
        String start = "100101101101";
        for (int x = 0; x < start.length(); x++) {
            // The 10-module margin puts 5 modules on the left, so the start character occupies
            // columns 5 to 16.
            assertEquals(start.charAt(x) == '1', matrix.get(5 + x, 9));
        }
        // Column 17 is the gap between the two characters, and column 18 is the first bar of the
        // stop character.
        assertFalse(matrix.get(5 + 12, 0));
        assertTrue(matrix.get(5 + 13, 0));
    }

    @Test
    public void charactersOutsideTheAlphabetTooLongTextAndOtherFormatsAreRefused() {
        Code39Writer writer = new Code39Writer();

        assertThrows(IllegalArgumentException.class, () -> writer.encodeBits("CODE39"));
        // 81 NUL characters; the test only requires that this input is refused.
        assertThrows(IllegalArgumentException.class, () -> writer.encodeBits(new String(new char[81])));
        assertThrows(IllegalArgumentException.class, () -> writer.encode("", BarcodeFormat.ITF, 0, 0, null));
    }
}
