/*
 * Single shared helper. encode hashes to hex through HashUtils, generateKey makes random hex
 * through HexUtils, toBytes converts hex to bytes, toText derives a key, and forKey returns a new
 * AesCipher for either key type.
 */
package com.huawei.hianalytics.mn.no.crypto;

// Key making, hashing and the record cipher of the analytics SDK.
public final class CryptoHelper {
    private static final CryptoHelper INSTANCE = new CryptoHelper();

    public enum CryptoKeyType {
        FILE_KEY,
        ID_KEY
    }

    private CryptoHelper() {
    }

    public static CryptoHelper getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the same singleton as getInstance.
     */
    public static CryptoHelper getKeyType() {
        return INSTANCE;
    }

    public String encode(String text) {
        return HashUtils.digestHex(text);
    }

    public String generateKey(CryptoKeyType type) {
        // FILE_KEY asks randomHex for 32 and ID_KEY asks for 16.
        return HexUtils.randomHex(type == CryptoKeyType.FILE_KEY ? 32 : 16);
    }

    public byte[] toBytes(String hex) {
        return HexUtils.fromHex(hex);
    }

    public String toText(char[] password, byte[] salt) {
        return HashUtils.deriveKey(password, salt);
    }

    public CryptoStrategy forKey(CryptoKeyType type) {
        return new AesCipher();
    }
}
