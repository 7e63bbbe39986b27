/*
 * Fills byteCount bytes from a new SecureRandom and hex-encodes them, so 16 bytes give 32
 * characters.
 */
package util;

import java.security.SecureRandom;

public final class TokenGenerator {
    private TokenGenerator() {
    }

    // Hex text of the given number of random bytes.
    public static String generate(int byteCount) {
        byte[] bytes = new byte[byteCount];
        new SecureRandom().nextBytes(bytes);
        return ByteCodec.encode(bytes);
    }
}
