/*
 * encode writes each byte as two lowercase hex digits, high nibble first; decode reads them back
 * in pairs.
 */
package util;

// Hex text <-> bytes.
public final class ByteCodec {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private ByteCodec() {
    }

    public static String encode(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // The & 0xF drops sign extension: byte -1 shifts to -1 and masks to 15, so it encodes
            // as ff.
            chars[2 * i] = DIGITS[(bytes[i] >> 4) & 0xF];
            chars[2 * i + 1] = DIGITS[bytes[i] & 0xF];
        }
        return new String(chars);
    }

    public static byte[] decode(String hex) {
        // Reads whole pairs only, so an odd final character is ignored; a pair that isn't hex
        // throws NumberFormatException.
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }
}
