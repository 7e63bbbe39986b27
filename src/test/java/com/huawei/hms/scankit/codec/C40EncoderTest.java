/*
 * Runs C40Encoder on an EncoderContext and checks the codewords it writes, the input position it
 * leaves and the encoding it switches to. The expected values follow the C40 packing of three
 * values into two codewords.
 */
package com.huawei.hms.scankit.codec;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class C40EncoderTest {

    /**
     * Turns the codeword string into space-separated decimal values, so the expected output can be
     * written as numbers.
     */
    private static String codewords(EncoderContext context) {
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < context.codewords.length(); i++) {
            values.append((int) context.codewords.charAt(i)).append(' ');
        }
        return values.toString().trim();
    }

    @Test
    public void upperCaseTextIsPackedThreeValuesToTwoCodewordsAndUnlatched() {
        EncoderContext context = new EncoderContext("AIMAIMAIM");

        new C40Encoder().encode(context);

        // Each AIM becomes the C40 values 14, 22 and 26. 1600*14 + 40*22 + 26 + 1 = 23307, which
        // splits into 91*256 + 11. Three triplets give the pair three times, followed by the
        // unlatch value 254.
        assertEquals("91 11 91 11 91 11 254", codewords(context));
        assertEquals(9, context.pos);
        assertEquals(0, context.newEncoding);
    }

    @Test
    public void shiftedCharactersTakeTwoValues() {
        EncoderContext context = new EncoderContext("a.12");

        new C40Encoder().encode(context);

        // a -> shift 3, 1; '.' -> shift 1, 13; '1' -> 5; '2' -> 6: triplets (2,1,1) (13,5,6)
        assertEquals("12 170 82 15 254", codewords(context));
    }

    @Test
    public void aShortTailIsHandedBackToAsciiEncoding() {
        EncoderContext context = new EncoderContext("AB");

        new C40Encoder().encode(context);

        // "AB" yields only two values, not a full triplet. Nothing is packed, pos stays at 0 so
        // both letters remain to be encoded, and 254 is the only codeword.
        assertEquals("254", codewords(context));
        assertEquals(0, context.pos);
        assertEquals(0, context.newEncoding);
    }
}
