/*
 * Encrypts with a fresh random 16-byte IV and returns the IV followed by the ciphertext in one
 * array, so a reader takes the first 16 bytes as the IV.
 */
package cipher;

import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;

// Encrypts to a random 16-byte IV followed by the ciphertext (what app.sync.AesCipher.decrypt reads).
public final class AesEncryptor {
    private AesEncryptor() {
    }

    public static byte[] encrypt(byte[] data, byte[] key) {
        try {
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, StringDecoder.decode("")), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(data);
            // For example, 32 ciphertext bytes give a 48-byte result.
            byte[] result = new byte[16 + encrypted.length];
            System.arraycopy(iv, 0, result, 0, 16);
            System.arraycopy(encrypted, 0, result, 16, encrypted.length);
            return result;
        } catch (Exception e) {
            // Any failure yields an empty array instead of an exception, so callers can recognise
            // it by its zero length.
            return new byte[0];
        }
    }
}
