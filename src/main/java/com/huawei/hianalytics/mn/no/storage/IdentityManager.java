/*
 * Keeps a process-wide identifier that is persisted in CacheStore, encrypted under a local key
 * derived by IdentityFileStore. getId resolves the id lazily by decrypting the stored value, and
 * falls back to a newly generated id when nothing is stored or decryption yields empty text.
 * storeIfValid encrypts and saves an id together with its save time, and refresh replaces the
 * in-memory id only when that save succeeds. Both the id and the local key are cached in fields
 * after first use.
 */
package com.huawei.hianalytics.mn.no.storage;

import android.text.TextUtils;

import com.huawei.hianalytics.mn.mn.ContextHolder2;
import com.huawei.hianalytics.mn.no.crypto.CryptoHelper;
import com.huawei.hianalytics.mn.no.crypto.CryptoHelper.CryptoKeyType;
import com.huawei.hianalytics.core.common.log.Logger2;
import com.huawei.hianalytics.mn.no.uv.CacheStore;

import strings.StringDecoder;

public class IdentityManager {

    private static IdentityManager instance;
    private String id;
    private String localKey;

    public static IdentityManager getInstance() {
        // The unsynchronized null check avoids locking on later calls; createInstance repeats the
        // check under the class lock before creating the instance.
        if (instance == null) {
            createInstance();
        }

        return instance;
    }

    private boolean storeIfValid(String id) {
        Logger2.i(StringDecoder.decode(""),
                StringDecoder.decode(""));

        String encrypted = CryptoHelper.getInstance().forKey(CryptoKeyType.ID_KEY).encryptText(getLocalKey(), id);
        if (TextUtils.isEmpty(encrypted)) {
            Logger2.i(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        } else {
            CacheStore.putString(ContextHolder2.getContext(),
                    StringDecoder.decode(""), StringDecoder.decode(""), encrypted);

            CacheStore.putLong(ContextHolder2.getContext(),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    System.currentTimeMillis());
            return true;
        }
    }

    private static synchronized void createInstance() {
        if (instance == null) {
            instance = new IdentityManager();
        }
    }

    private String resolveId() {
        String stored = CacheStore.getString(ContextHolder2.getContext(),
                StringDecoder.decode(""), StringDecoder.decode(""), "");
        CryptoHelper cryptoHelper = CryptoHelper.getInstance();
        if (TextUtils.isEmpty(stored)) {
            String fresh = cryptoHelper.generateKey(CryptoKeyType.ID_KEY);
            // The fresh id is returned even if storeIfValid fails, and in that case it is kept
            // only in the id field.
            storeIfValid(fresh);
            return fresh;
        }

        String decrypted = cryptoHelper.forKey(CryptoKeyType.ID_KEY)
                .decrypt(getLocalKey(), stored);
        // Empty decrypted text is handled like a missing value: a new id is generated and stored
        // over the old encrypted one.
        if (TextUtils.isEmpty(decrypted)) {
            decrypted = cryptoHelper.generateKey(CryptoKeyType.ID_KEY);
            storeIfValid(decrypted);
        }
        return decrypted;
    }

    private String getLocalKey() {
        if (TextUtils.isEmpty(localKey)) {
            // The key is built once per IdentityManager and reused for every later encrypt and
            // decrypt call on it.
            localKey = new IdentityFileStore().getKey();
        }

        return localKey;
    }

    public void refresh() {
        String candidate = CryptoHelper.getInstance().generateKey(CryptoKeyType.ID_KEY);
        if (storeIfValid(candidate)) {
            this.id = candidate;
        }
    }

    public String getId() {
        if (TextUtils.isEmpty(id)) {
            id = resolveId();
        }

        return id;
    }
}
