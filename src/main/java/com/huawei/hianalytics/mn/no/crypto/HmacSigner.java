/*
 * Computes a keyed message authentication code and returns it as hex text, behind the
 * CryptoStrategy interface. encryptText turns the data string into bytes and passes them, with the
 * key string, to encryptBytes. encryptBytes builds the MAC key from that string and runs the MAC
 * over the bytes. Empty input and the checked exceptions declared by the JCA calls are logged and
 * returned as an empty string instead of being thrown.
 */
package com.huawei.hianalytics.mn.no.crypto;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import strings.StringDecoder;
import com.huawei.hianalytics.core.common.log.Logger2;

public class HmacSigner implements CryptoStrategy {
    @Override
    public String decrypt(String input, String key) {
        // No decryption happens here, because a MAC cannot be reversed; the call only logs and
        // returns an empty string.
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }

    @Override
    public String encryptBytes(String data, byte[] bytes) {
        if (bytes != null) {
            if (bytes.length != 0) {
                // Note the roles: the string argument becomes the key material and the byte array
                // is the message. A null or zero-length array skips all of this and reaches the
                // warning at the end.
                byte[] bytes3 = data.getBytes(Charset.forName(StringDecoder.decode("")));
                SecretKeySpec spec = new SecretKeySpec(bytes3, StringDecoder.decode(""));
                try {
                    // The Mac algorithm is read back from the key spec, so the key and the Mac
                    // always use the same algorithm name.
                    Mac m = Mac.getInstance(spec.getAlgorithm());
                    m.init(spec);
                    byte[] result = m.doFinal(bytes);
                    return HexUtils.toHex(result);
                } catch (NoSuchAlgorithmException e) {
                    Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    return "";
                } catch (InvalidKeyException e) {
                    Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
                    return "";
                }
            }
        }
        Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }

    @Override
    public String encryptText(String keyString, String dataString) {
        if (!TextUtils.isEmpty(keyString)) {
            if (!TextUtils.isEmpty(dataString)) {
                try {
                    byte[] bytes = dataString.getBytes(StringDecoder.decode(""));
                    return encryptBytes(keyString, bytes);
                } catch (UnsupportedEncodingException e) {
                    Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
                    return "";
                }
            }
        }
        Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }
}
