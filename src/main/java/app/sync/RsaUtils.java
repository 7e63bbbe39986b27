/*
 * Encrypts bytes with a public key supplied as encoded text and returns the ciphertext as encoded
 * text. encryptString turns a string into bytes for encryptWithPublicKey, which rebuilds the key
 * from its X.509 encoding and calls rsaEncrypt for the cipher step. The exceptions these methods
 * catch are logged and reported as empty results instead of thrown: an empty string from the two
 * string methods, an empty array from rsaEncrypt.
 */
package app.sync;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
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

import logging.AppLog;
import strings.StringDecoder;
import util.ByteCodec;

/**
 * RSA工具类
 */
public class RsaUtils {

    static {
        // The returned Charset is discarded; the call only makes class initialization fail if the
        // decoded charset name is malformed or unsupported.
        Charset.forName(StringDecoder.decode(""));
    }

    public static String encryptWithPublicKey(String key, byte[] inputText) {
        byte[] kSpecPKCS8;
        byte[] cipherText;
        String tag;
        String message;
        // Null or empty input is refused before the key is touched, with the same empty string
        // used for failures.
        if (inputText == null || inputText.length == 0) {
            AppLog.logError(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            // X509EncodedKeySpec expects DER-encoded SubjectPublicKeyInfo, so the key text must
            // decode to that structure.
            kSpecPKCS8 = ByteCodec.decode(key);
            X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(kSpecPKCS8);
            KeyFactory keyFact = KeyFactory.getInstance(StringDecoder.decode(""));
            PublicKey publicKey = keyFact.generatePublic(x509KeySpec);
            cipherText = rsaEncrypt(inputText, publicKey);
            String output = ByteCodec.encode(cipherText);
            return output;
        } catch (NoSuchAlgorithmException exception) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (InvalidKeySpecException exception) {
            tag = StringDecoder.decode("");
            message = "";
        }
        AppLog.logError(tag, StringDecoder.decode(message));
        return "";
    }

    /**
     * 加密字符串
     *
     * @param publicKeyContent 秘钥
     * @param content          内容
     * @return 加密后字符串
     */
    public static String encryptString(String publicKeyContent, String content) {
        String encryptContent = null;
        try {
            // The bytes use a decoded charset name; an unsupported name is logged and yields an
            // empty string, as does a failure inside encryptWithPublicKey.
            encryptContent = RsaUtils.encryptWithPublicKey(publicKeyContent,
                    content.getBytes(StringDecoder.decode("")));
        } catch (UnsupportedEncodingException e) {
            AppLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        return encryptContent;
    }

    /**
     * rsaEncrypt
     *
     * @param content   Data
     * @param publicKey Key
     */
    public static byte[] rsaEncrypt(byte[] content, PublicKey publicKey) {
        String tag;
        String message;
        try {
            if (publicKey == null) {
                // A null key is thrown so that it shares the logging and empty-array return of the
                // cipher errors.
                throw new UnsupportedEncodingException(StringDecoder.decode(""));
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // doFinal encrypts the whole content in a single call, with no chunking.
            return cipher.doFinal(content);
        } catch (UnsupportedEncodingException exception) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (NoSuchAlgorithmException exception) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (InvalidKeyException exception) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (NoSuchPaddingException exception) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (BadPaddingException exception) {
            tag = StringDecoder.decode("");
            message = "";
        } catch (IllegalBlockSizeException exception) {
            tag = StringDecoder.decode("");
            message = "";
        }
        AppLog.logError(tag, StringDecoder.decode(message));
        return new byte[0];
    }
}
