/*
 * Decodes the token, takes its first 16 bytes as the IV, decrypts the rest with the decoded key
 * and returns the text as UTF-8.
 */
package app.sync;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;
import util.ByteCodec;

// Decrypts a token stored as encoded IV (16 bytes) followed by the AES data.
public class AesCipher {
    public static final Charset charset = StandardCharsets.UTF_8;

    public static String decrypt(String data, String key) {
        try {
            byte[] bytes = ByteCodec.decode(data);
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(ByteCodec.decode(key), StringDecoder.decode("")), new IvParameterSpec(bytes, 0, 16));
            // The ciphertext starts at byte 16 and runs for length minus 16; input shorter than 16
            // bytes makes the IV spec throw, which is caught below.
            return new String(cipher.doFinal(bytes, 16, bytes.length - 16), charset);
        } catch (Exception e) {
            // Every failure, such as a bad key size, wrong padding or malformed input, becomes an
            // empty string, so a caller cannot tell an error from an empty plaintext.
            return "";
        }
    }
}
