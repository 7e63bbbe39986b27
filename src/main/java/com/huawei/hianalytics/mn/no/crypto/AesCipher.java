/*
 * Encrypts bytes under a hex-encoded key with a fresh random 16-byte IV and returns the IV hex
 * followed by the ciphertext hex; decrypt turns such a packed string back into text. The public
 * encryptBytes and encryptText feed encryptToHex, which runs the private encryptBytes and then
 * prependHexIv. decrypt splits the packed string with splitIvAndData and hands key, IV and data to
 * decryptBytes. Every failure path logs and returns an empty string or empty array rather than
 * throwing.
 */
package com.huawei.hianalytics.mn.no.crypto;

import android.text.TextUtils;
import android.util.Pair;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.huawei.hianalytics.core.common.log.Logger;

import strings.StringDecoder;

public class AesCipher implements CryptoStrategy {
    /**
     * Charset used to turn decrypted bytes back into a String, resolved once when the class loads.
     */
    private static final Charset charset = Charset.forName(StringDecoder.decode(""));

    /**
     * Arguments are key hex, IV, then plaintext. A null key, IV or data, or an empty IV, returns
     * "" before any cipher work.
     */
    private String encryptToHex(String str, byte[] bArr, byte[] bArr2) {
        return (bArr2 == null || str == null || bArr == null || bArr.length == 0) ? "" : prependHexIv(bArr, HexUtils.toHex(encryptBytes(str, bArr, bArr2)));
    }

    // The first 32 hex characters hold the IV, the rest the encrypted data
    private Pair<byte[], byte[]> splitIvAndData(String str) {
        if (!TextUtils.isEmpty(str) && str.length() >= 32) {
            String substring = str.substring(0, 32);
            String substring2 = str.substring(32);
            return new Pair<>(HexUtils.fromHex(substring), HexUtils.fromHex(substring2));
        }
        return new Pair<>(new byte[0], new byte[0]);
    }

    /**
     * Takes raw key, IV and ciphertext bytes and rejects any empty array up front. Every cipher
     * exception is logged and mapped to "", including the bad padding that a wrong key usually
     * causes.
     */
    private String decryptBytes(byte[] bArr, byte[] bArr2, byte[] bArr3) {
        if (bArr.length != 0 && bArr2.length != 0 && bArr3.length != 0) {
            try {
                Cipher instance = Cipher.getInstance(StringDecoder.decode(""));
                // Mode 2 is Cipher.DECRYPT_MODE.
                instance.init(2, new SecretKeySpec(bArr, StringDecoder.decode("")), new IvParameterSpec(bArr2));
                return new String(instance.doFinal(bArr3), charset);
            } catch (NoSuchAlgorithmException unused) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            } catch (InvalidKeyException unused2) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            } catch (InvalidAlgorithmParameterException unused3) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            } catch (NoSuchPaddingException unused4) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            } catch (BadPaddingException unused5) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            } catch (IllegalBlockSizeException unused6) {
                Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
                return "";
            }
        } else {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }

    /**
     * A 16-byte IV gives a 32-character hex prefix, which is the length splitIvAndData cuts at.
     * With no IV the data hex is returned unchanged.
     */
    private String prependHexIv(byte[] bArr, String str) {
        if (bArr == null || bArr.length == 0) {
            return str;
        }
        String str2 = "";
        return HexUtils.toHex(bArr).concat(str == null ? str2 : str);
    }

    /**
     * The first argument is the key in hex and the second the packed IV-plus-data hex; if either
     * is empty the result is "".
     */
    @Override // com.huawei.hianalytics.mn.no.crypto.CryptoStrategy
    public String decrypt(String str, String str2) {
        if (TextUtils.isEmpty(str2) || TextUtils.isEmpty(str)) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        byte[] fromHex = HexUtils.fromHex(str);
        Pair<byte[], byte[]> pair = splitIvAndData(str2);
        return decryptBytes(fromHex, pair.first, pair.second);
    }

    /**
     * A new IV is drawn on every call, so encrypting the same data twice gives different output.
     */
    @Override // com.huawei.hianalytics.mn.no.crypto.CryptoStrategy
    public String encryptBytes(String str, byte[] bArr) {
        return encryptToHex(str, HexUtils.randomBytes16(), bArr);
    }

    /**
     * Converts the text to bytes with a decoded charset name before encrypting; an unsupported
     * charset is logged and returns "".
     */
    @Override // com.huawei.hianalytics.mn.no.crypto.CryptoStrategy
    public String encryptText(String str, String str2) {
        try {
            return encryptBytes(str, str2.getBytes(StringDecoder.decode("")));
        } catch (UnsupportedEncodingException unused) {
            Logger.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }

    /**
     * The key arrives as hex and is parsed with fromHex. An empty key string or empty IV returns
     * an empty array, and so does every cipher error.
     */
    private byte[] encryptBytes(String str, byte[] bArr, byte[] bArr2) {
        if (TextUtils.isEmpty(str) || bArr == null || bArr.length == 0) {
            return new byte[0];
        }
        try {
            Cipher instance = Cipher.getInstance(StringDecoder.decode(""));
            byte[] fromHex = HexUtils.fromHex(str);
            // Mode 1 is Cipher.ENCRYPT_MODE.
            instance.init(1, new SecretKeySpec(fromHex, StringDecoder.decode("")), new IvParameterSpec(bArr));
            return instance.doFinal(bArr2);
        } catch (NoSuchAlgorithmException unused) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (InvalidKeyException unused2) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (InvalidAlgorithmParameterException unused3) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (NoSuchPaddingException unused4) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (BadPaddingException unused5) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        } catch (IllegalBlockSizeException unused6) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new byte[0];
        }
    }
}
