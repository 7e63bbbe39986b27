/*
 * Hashes strings to hex digests and derives hex keys from a password and salt. Both results are
 * built with HexUtils.toHex. On failure the digest is "" and the key is null.
 */
package com.huawei.hianalytics.mn.no.crypto;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import com.huawei.hianalytics.core.common.log.Logger;

import strings.StringDecoder;

public class HashUtils {
    /**
     * Hashes the string's bytes, encoded with a decoded charset name, using a decoded digest
     * algorithm.
     */
    public static String digestHex(String str) {
        try {
            return HexUtils.toHex(MessageDigest.getInstance(StringDecoder.decode("")).digest(str.getBytes(StringDecoder.decode(""))));
        } catch (UnsupportedEncodingException unused) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        } catch (NoSuchAlgorithmException unused2) {
            Logger.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }

    /**
     * 10000 iterations and a 128-bit key length give a 16-byte key, so a successful result is 32
     * hex characters.
     */
    public static String deriveKey(char[] cArr, byte[] bArr) {
        try {
            PBEKeySpec spec = new PBEKeySpec(cArr, bArr, 10000, 128);
            return HexUtils.toHex(SecretKeyFactory.getInstance(StringDecoder.decode("")).generateSecret(spec).getEncoded());
        } catch (InvalidKeySpecException unused) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        } catch (NoSuchAlgorithmException unused2) {
            Logger.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
    }
}
