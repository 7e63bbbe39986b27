/*
 * Encrypts and decrypts strings with an AES-GCM key that the Android Keystore creates on the first
 * use of an alias and reuses afterwards. wrap emits the encoded IV followed by the encoded
 * ciphertext. unwrap decodes the whole text and splits off the first 12 bytes as the IV. Both
 * return an empty string on any failure, so an empty result cannot be told apart from empty
 * plaintext.
 */
package keystore;

import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

import util.ByteCodec;

// Encrypts text with an AES key kept in the Android Keystore under an alias; "" when that fails.
public final class KeystoreWrapper {
    private static final String PROVIDER = "AndroidKeyStore";
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    private KeystoreWrapper() {
    }

    private static SecretKey key(String alias) throws Exception {
        KeyStore store = KeyStore.getInstance(PROVIDER);
        // The AndroidKeyStore must be loaded, with null parameters, before any lookup.
        store.load(null);
        if (store.containsAlias(alias)) {
            return (SecretKey) store.getKey(alias, null);
        }
        KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, PROVIDER);
        generator.init(new KeyGenParameterSpec.Builder(alias, KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                .build());
        return generator.generateKey();
    }

    public static String wrap(String alias, String text) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // No IV is passed, so the keystore key generates a fresh random 12-byte IV for each
            // call.
            cipher.init(Cipher.ENCRYPT_MODE, key(alias));
            return ByteCodec.encode(cipher.getIV()) + ByteCodec.encode(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            return "";
        }
    }

    public static String unwrap(String alias, String text) {
        try {
            byte[] data = ByteCodec.decode(text);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // Uses a 128-bit tag; a wrong key, altered text or input shorter than 12 bytes throws,
            // and the method then returns an empty string.
            cipher.init(Cipher.DECRYPT_MODE, key(alias), new GCMParameterSpec(128, data, 0, 12));
            // Example: 12 IV bytes plus 5 text bytes plus a 16-byte tag make 33 bytes; the last 21
            // bytes decrypt to the 5 text bytes.
            return new String(cipher.doFinal(data, 12, data.length - 12), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return "";
        }
    }
}
