/*
 * Short-named front of CryptoHelper. mn(String) hashes, no(mn) makes an ID_KEY-length key whatever
 * type it is given, and mn(mn) picks a cipher and wraps it in op.
 */
package com.huawei.hianalytics.mn.no.mn;

import com.huawei.hianalytics.mn.no.crypto.CryptoHelper;
import com.huawei.hianalytics.mn.no.crypto.CryptoStrategy;
import com.huawei.hianalytics.mn.no.crypto.RsaEncryptor;

// The analytics crypto helper under its short names.
public final class no {
    private static final no INSTANCE = new no();

    public enum mn {
        mn,
        no
    }

    private no() {
    }

    public static no mn() {
        return INSTANCE;
    }

    public String mn(String text) {
        return CryptoHelper.getInstance().encode(text);
    }

    public String no(mn type) {
        return CryptoHelper.getInstance().generateKey(CryptoHelper.CryptoKeyType.ID_KEY);
    }

    public op mn(mn type) {
        // The constant mn.no selects RsaEncryptor; mn.mn selects the AesCipher that forKey
        // returns.
        return new op(type == mn.no ? new RsaEncryptor() : CryptoHelper.getInstance().forKey(CryptoHelper.CryptoKeyType.ID_KEY));
    }

    // A cipher under its short names.
    public static final class op {
        /**
         * Holds the chosen cipher. op's overloads differ by argument type, so the String form of
         * mn decrypts while the byte-array form encrypts.
         */
        private final CryptoStrategy strategy;

        op(CryptoStrategy strategy) {
            this.strategy = strategy;
        }

        public String mn(String key, String data) {
            return this.strategy.decrypt(key, data);
        }

        public String mn(String key, byte[] data) {
            return this.strategy.encryptBytes(key, data);
        }

        public String no(String key, String text) {
            return this.strategy.encryptText(key, text);
        }
    }
}
