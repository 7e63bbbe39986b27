/*
 * Checks that Ean5Reader decodes a five-digit add-on from a BitArray row and rejects a row whose
 * digits break the check or that ends early. The rows are built from module strings with a quiet
 * zone on both sides.
 */
package com.huawei.hms.scankit.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.zxing.common.BitArray;
import com.huawei.hms.scankit.aiscan.common.ScanException;

import org.junit.Test;

public class Ean5ReaderTest {
    // the add-on "52495": start guard 1011, digits in L/G patterns chosen by the check digit, separators 01
    private static final String ADD_ON = "10110111001010010011010011101010001011010110001";

    /**
     * Copies the modules into a BitArray starting at bit 5, with 10 extra bits, which leaves 5
     * blank modules on each side.
     */
    private static BitArray row(String modules) {
        BitArray row = new BitArray(modules.length() + 10);
        for (int i = 0; i < modules.length(); i++) {
            if (modules.charAt(i) == '1') {
                row.set(5 + i);
            }
        }
        return row;
    }

    @Test
    public void rowOfAnAddOnReadsBackItsFiveDigits() throws Exception {
        // The range {5, 9} spans the four-module start guard that row() places at bits 5 to 8.
        assertEquals("52495", new Ean5Reader().decodeRow(3, row(ADD_ON), new int[]{5, 9}).getText());
    }

    @Test
    public void digitsThatDisagreeWithTheParityCheckAreRejected() {
        // the second digit written in its other parity set: same digits, check digit no longer matches
        String swapped = ADD_ON.substring(0, 13) + "0011011" + ADD_ON.substring(20);

        // Offset 13 is the 4-module guard plus the 7-module first digit plus the 2-module
        // separator, so only the seven modules of the second digit change.
        assertThrows(ScanException.class, () -> new Ean5Reader().decodeRow(3, row(swapped), new int[]{5, 9}));
    }

    @Test
    public void rowEndingEarlyIsRejected() {
        // The first 20 modules hold the guard, two digits and one separator (4 + 7 + 2 + 7). The
        // remaining digits are missing.
        assertThrows(ScanException.class, () -> new Ean5Reader().decodeRow(3, row(ADD_ON.substring(0, 20)), new int[]{5, 9}));
    }
}
