/*
 * Encrypts text or bytes with a public key given as a hex string and returns the ciphertext as
 * hex. encryptText converts the text to bytes, and encryptBytes decodes the key hex into encoded
 * key bytes. publicKeyFrom turns those bytes into a PublicKey, and rsaEncrypt runs a Cipher in
 * encrypt mode. Checked failures are logged: key-parsing failures give an empty string, while
 * cipher failures give an empty byte array that is still hex-encoded.
 */
package com.huawei.hianalytics.mn.no.crypto;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import strings.StringDecoder;
import com.huawei.hianalytics.core.common.log.Logger2;

public class RsaEncryptor implements CryptoStrategy {
    @Override
    public String decrypt(String input, String key) {
        // Only logs and returns an empty string; the class holds no private key to decrypt with.
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }

    private PublicKey publicKeyFrom(byte[] bytes) throws NoSuchAlgorithmException, InvalidKeySpecException {
        // The bytes must be an X.509 public-key encoding; anything else makes generatePublic throw
        // InvalidKeySpecException, which encryptBytes catches.
        X509EncodedKeySpec spec = new X509EncodedKeySpec(bytes);
        KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
        return keyFactory.generatePublic(spec);
    }

    private byte[] rsaEncrypt(byte[] data, PublicKey key) {
        try {
            if (key != null) {
                Cipher instance = Cipher.getInstance(StringDecoder.decode(""));
                instance.init(Cipher.ENCRYPT_MODE, key);
                return instance.doFinal(data);
            } else {
                // A null key is sent down the same log-and-empty-array path as the cipher errors,
                // by throwing an exception that the first catch below handles.
                throw new UnsupportedEncodingException(StringDecoder.decode(""));
            }
        } catch (UnsupportedEncodingException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (NoSuchAlgorithmException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (InvalidKeyException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (NoSuchPaddingException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (BadPaddingException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (IllegalBlockSizeException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        }
    }

    @Override
    public String encryptBytes(String key, byte[] data) {
        if (data != null) {
            if (data.length != 0) {
                try {
                    // rsaEncrypt reports its own errors by returning an empty array, so only
                    // key-parsing exceptions reach the catches below.
                    return HexUtils.toHex(rsaEncrypt(data, publicKeyFrom(HexUtils.fromHex(key))));
                } catch (NoSuchAlgorithmException e) {
                    Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    return "";
                } catch (InvalidKeySpecException e) {
                    Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    return "";
                }
            }
        }
        Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }

    @Override
    public String encryptText(String key, String text) {
        try {
            // The text is not checked for emptiness here. An empty string yields a zero-length
            // array, which encryptBytes rejects with a warning and an empty result.
            byte[] bytes = text.getBytes(StringDecoder.decode(""));
            return this.encryptBytes(key, bytes);
        } catch (UnsupportedEncodingException e) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }
}
