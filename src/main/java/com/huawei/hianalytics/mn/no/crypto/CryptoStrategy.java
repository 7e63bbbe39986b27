/*
 * Implemented by AesCipher and RsaEncryptor. decrypt takes text, encryptBytes takes bytes and
 * encryptText takes text.
 */
package com.huawei.hianalytics.mn.no.crypto;

// One cipher of the analytics SDK: keys and results are hex text.
public interface CryptoStrategy {
    String decrypt(String key, String data);

    String encryptBytes(String key, byte[] data);

    String encryptText(String key, String text);
}
