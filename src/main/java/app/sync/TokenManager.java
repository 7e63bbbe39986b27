/*
 * Keeps one shared token that is generated once, stored wrapped in shared preferences and
 * unwrapped on later reads. getToken unwraps with the Android keystore on API level 23 and above,
 * falling back to AES under a key from deriveKey; wrap picks the same two paths for writing, and
 * saveToken persists the result with a timestamp. deriveKey runs PBEKeySpec over four random parts
 * kept in SecretStore, regenerating them when their timestamp is missing or over a year old. The
 * token and the derived key are cached in instance fields once computed.
 */
package app.sync;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

import cipher.AesEncryptor;
import config.CryptoConfig;
import keystore.KeystoreWrapper;
import logging.AppLog;
import secure.SecretStore;
import strings.StringDecoder;
import util.ByteCodec;
import util.ErrorLog;
import util.TokenGenerator;

/**
 * 令牌管理器
 */
public class TokenManager {
    public static TokenManager instance;
    public String token;
    public String derivedKey;

    /**
     * 获取实例对象
     */
    public static TokenManager getInstance() {
        if (instance == null) {
            synchronized (TokenManager.class) {
                if (instance == null) {
                    instance = new TokenManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取令牌
     **/
    public String getToken() {
        // A cached token skips everything; only an empty cache reaches preferences.
        if (TextUtils.isEmpty(token)) {
            Context context = ApiHelper.getContext();
            String prefsName = StringDecoder.decode("");
            String prefsKey = StringDecoder.decode("");
            String token_d = SharedPrefsUtil.getString(context, prefsName, prefsKey, "");
            // With nothing stored, a fresh token is generated and saved wrapped, so later reads
            // find it.
            if (TextUtils.isEmpty(token_d)) {
                token = TokenGenerator.generate(16);
                saveToken(wrap(token));
            } else {
                // Keystore unwrapping is tried first on API 23+; an empty result, or an older
                // device, falls through to the AES path, which reads values written by wrap's AES
                // branch.
                if (supportsKeystore()) {
                    // 新版本采用密钥库加密
                    token = KeystoreWrapper.unwrap(StringDecoder.decode(""), token_d);
                }
                if (TextUtils.isEmpty(token)) {
                    // 采用兼容模式
                    AppLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                    String decrypted = AesCipher.decrypt(token_d, deriveKey());
                    // If AES decryption also fails, a new token replaces it; SecretStore.flush
                    // runs only on 23+, after the new value is saved.
                    if (TextUtils.isEmpty(decrypted)) {
                        // 兼容模式，生成新令牌
                        token = TokenGenerator.generate(16);
                        saveToken(wrap(token));
                        if (supportsKeystore()) {
                            SecretStore.flush();
                        }
                    } else {
                        // 兼容模式，保持新令牌
                        token = decrypted;
                        // A decrypted token is kept; on 23+ it is rewrapped with the keystore and
                        // saved, so the next read takes the keystore path, while below 23 the
                        // stored value stays as it was.
                        if (supportsKeystore()) {
                            saveToken(wrap(token));
                            SecretStore.flush();
                        }
                    }
                }
            }
        }
        return token;
    }

    /**
     * 加密令牌
     */
    public final String wrap(String token_u) {
        String token_w = "";
        if (supportsKeystore()) {
            token_w = KeystoreWrapper.wrap(StringDecoder.decode(""), token_u);
        } else {
            String derivePwd = deriveKey();
            byte[] derivePwd_u = ByteCodec.decode(derivePwd);
            // Below API 23 the derived key text is decoded to raw AES key bytes, and the token is
            // encoded with AesCipher.charset, matching the class that decrypts it in getToken.
            byte[] derivePwd_w = AesEncryptor.encrypt(token_u.getBytes(AesCipher.charset), derivePwd_u);
            token_w = ByteCodec.encode(derivePwd_w);
        }
        return token_w;
    }

    /**
     * 获取派生密钥
     */
    public final String deriveKey() {
        // Derivation runs at most once per instance while the cached result is non-empty.
        if (TextUtils.isEmpty(derivedKey)) {
            SecretStore secretStore = new SecretStore();
            String libKey = StringDecoder.decode("");
            long lastsync = SharedPrefsUtil.getLong(ApiHelper.getContext(), StringDecoder.decode(""),
                    StringDecoder.decode(""), -1L);
            int renew;
            // A missing timestamp (-1) or one older than 31,536,000,000 ms (365 days) sets renew;
            // a timestamp 400 days old, for example, gives renew = 1.
            if (-1L == lastsync) {
                AppLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                renew = 1;
            } else if (System.currentTimeMillis() - lastsync <= 31536000000L) {
                // 1年更新一次密钥
                renew = 0;
            } else {
                renew = 1;
            }
            String keyPart1;
            String keyPart2;
            String keyPart3;
            String saltText;
            // Renewal replaces all four stored parts and records the time, so any key derived
            // afterwards comes from new inputs.
            if (renew != 0) {
                AppLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
                keyPart1 = TokenGenerator.generate(128);
                secretStore.put(StringDecoder.decode(""), keyPart1);
                keyPart2 = TokenGenerator.generate(128);
                secretStore.put(StringDecoder.decode(""), keyPart2);
                keyPart3 = TokenGenerator.generate(128);
                secretStore.put(StringDecoder.decode(""), keyPart3);
                saltText = TokenGenerator.generate(128);
                secretStore.put(StringDecoder.decode(""), saltText);
                Context context = ApiHelper.getContext();
                long now = System.currentTimeMillis();
                SharedPrefsUtil.putLong(context, StringDecoder.decode(""), StringDecoder.decode(""), now);
            } else {
                keyPart1 = secretStore.get(StringDecoder.decode(""));
                keyPart2 = secretStore.get(StringDecoder.decode(""));
                keyPart3 = secretStore.get(StringDecoder.decode(""));
                saltText = secretStore.get(StringDecoder.decode(""));
            }

            byte[] part1Bytes = ByteCodec.decode(keyPart1);
            byte[] part2Bytes = ByteCodec.decode(keyPart2);
            byte[] part3Bytes = ByteCodec.decode(keyPart3);
            byte[] libKeyBytes = ByteCodec.decode(libKey);
            int i = 0;
            // The password length is the shortest of the four decoded arrays, so no index passes
            // the end of any of them.
            int length = part1Bytes.length;
            if (length > part2Bytes.length) {
                length = part2Bytes.length;
            }
            if (length > part3Bytes.length) {
                length = part3Bytes.length;
            }
            if (length > libKeyBytes.length) {
                length = libKeyBytes.length;
            }
            // 口令由三段密钥与库密钥逐字节异或得到
            char[] password = new char[length];
            while (i < length) {
                // The XOR of bytes is a sign-extended int, so a result byte of 0x81 becomes the
                // char 0xFF81, not 0x0081.
                password[i] = (char) (part1Bytes[i] ^ part2Bytes[i] ^ part3Bytes[i] ^ libKeyBytes[i]);
                i++;
            }
            byte[] saltBytes = ByteCodec.decode(saltText);

            // 10000 iterations with a 128-bit length give a 16-byte key.
            int numIter = 10000;
            // key length in bits: a 16-byte AES key
            int size = 128;
            byte[] encoded = null;
            String tag = CryptoConfig.tag;

            PBEKeySpec pbeKeySpec = null;
            try {
                pbeKeySpec = new PBEKeySpec(password, saltBytes, numIter, size);
                SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(CryptoConfig.algorithm);
                SecretKey secretKey = secretKeyFactory.generateSecret(pbeKeySpec);
                encoded = secretKey.getEncoded();
            } catch (NoSuchAlgorithmException | InvalidKeySpecException e) {
                ErrorLog.log(tag, StringDecoder.decode("") + e.getMessage());
                encoded = new byte[0];
            }
            derivedKey = ByteCodec.encode(encoded);
        }
        return derivedKey;
    }

    /**
     * 保存令牌
     */
    public final boolean saveToken(String token_save) {
        AppLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
        // An empty wrapped value is refused and nothing is written; otherwise the value and the
        // current time are stored together.
        if (TextUtils.isEmpty(token_save)) {
            AppLog.logDebug(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        SharedPrefsUtil.putString(ApiHelper.getContext(), StringDecoder.decode(""), StringDecoder.decode(""),
                token_save);
        Context context = ApiHelper.getContext();
        long now = System.currentTimeMillis();
        SharedPrefsUtil.putLong(context, StringDecoder.decode(""), StringDecoder.decode(""), now);
        return true;
    }

    /**
     * 是否支持秘钥库
     */
    public final boolean supportsKeystore() {
        // API level 23 is the lowest level treated as having keystore support.
        int sdk = Build.VERSION.SDK_INT;
        int minVersion = 23;
        return sdk >= minVersion;
    }
}
