/*
 * Derives a local encryption key from three random parts, a constant part and a salt part; the
 * three parts and the salt are kept in files under the app's files directory. getKey checks a save
 * timestamp in CacheStore and either regenerates and saves the four file-backed parts or loads
 * them. It then XORs the three parts with the constant through combineKey and passes the result,
 * with the salt bytes, to CryptoHelper.toText. pathFor builds each part's directory from filesDir,
 * and ensureFile makes sure a file exists before it is read or written.
 */
package com.huawei.hianalytics.mn.no.storage;

import com.huawei.hianalytics.mn.mn.ContextHolder2;
import com.huawei.hianalytics.mn.no.crypto.CryptoHelper;
import com.huawei.hianalytics.mn.no.crypto.CryptoHelper.CryptoKeyType;
import com.huawei.hianalytics.util.IoUtils2;
import com.huawei.hianalytics.core.common.log.Logger2;
import com.huawei.hianalytics.mn.no.uv.CacheStore;

import java.io.File;
import java.io.IOException;

import strings.StringDecoder;

public class IdentityFileStore {

    private String filesDir = ContextHolder2.getContext().getFilesDir().getPath();

    private String loadOrCreate(String str) {
        File file = new File(pathFor(str), StringDecoder.decode("").concat(String.valueOf(str)));
        // ensureFile creates a missing file, so this branch reads whenever the file exists or can
        // be created. A new key is generated and written only when creation fails.
        if (ensureFile(file)) {
            return IoUtils2.readFile(file);
        }
        String key = CryptoHelper.getInstance().generateKey(CryptoKeyType.FILE_KEY);
        IoUtils2.writeFile(file, key);
        return key;
    }

    private void save(String str, String str2) {
        File file = new File(pathFor(str));
        File file2 = new File(pathFor(str), StringDecoder.decode("").concat(String.valueOf(str)));
        // mkdirs runs only when the directory is missing, and the message is logged only if it
        // succeeds.
        if (!file.exists() && file.mkdirs()) {
            Logger2.i(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        // If the file can neither be found nor created, the value is not written and only a
        // warning is logged.
        if (ensureFile(file2)) {
            IoUtils2.writeFile(file2, str2);
            return;
        }
        Logger2.w(StringDecoder.decode(""),
                StringDecoder.decode(""));
    }

    private boolean ensureFile(File file) {
        if (file.exists()) {
            return true;
        }
        try {
            return file.createNewFile();
        } catch (IOException e) {
            Logger2.w(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
    }

    // XORs the four decoded parts over the length of the shortest one.
    private char[] combineKey(String str, String str2, String str3, String str4) {
        byte[] first = CryptoHelper.getInstance().toBytes(str);
        byte[] second = CryptoHelper.getInstance().toBytes(str2);
        byte[] third = CryptoHelper.getInstance().toBytes(str3);
        byte[] fourth = CryptoHelper.getInstance().toBytes(str4);
        // size ends up as the shortest of the four lengths; lengths 16, 16, 16 and 12 give 12
        // chars, and the extra bytes of the longer parts are ignored.
        int size = first.length;
        if (size > second.length) {
            size = second.length;
        }
        if (size > third.length) {
            size = third.length;
        }
        if (size > fourth.length) {
            size = fourth.length;
        }
        char[] result = new char[size];
        for (int i = 0; i < size; i++) {
            // Java bytes are signed, so the XOR result is sign-extended before the char cast; a
            // result of -128 becomes char 0xFF80.
            result[i] = (char) (first[i] ^ second[i] ^ third[i] ^ fourth[i]);
        }
        return result;
    }

    private String pathFor(String str) {
        return this.filesDir + StringDecoder.decode("").replace(StringDecoder.decode(""), str);
    }

    // The stored parts are rotated when missing a timestamp or older than 365 days.
    private boolean isExpired() {
        long saveTime = CacheStore.getLong(ContextHolder2.getContext(),
                StringDecoder.decode(""), StringDecoder.decode(""), -1L);
        if (-1L == saveTime) {
            Logger2.i(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return true;
        }
        // 31,536,000,000 ms is 365 × 24 × 3600 × 1000, so a set saved exactly 365 days ago is
        // still valid and one a millisecond older is not.
        return System.currentTimeMillis() - saveTime > 31536000000L;
    }

    private String constantPart() {
        return StringDecoder.decode("");
    }

    public String getKey() {
        String constant = constantPart();
        String part1;
        String part2;
        String part3;
        String saltPart;
        if (isExpired()) {
            Logger2.i(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            part1 = CryptoHelper.getInstance().generateKey(CryptoKeyType.FILE_KEY);
            // Each new part is saved as soon as it is generated, and the timestamp is written only
            // after all four saves have been attempted.
            this.save(StringDecoder.decode(""), part1);

            part2 = CryptoHelper.getInstance().generateKey(CryptoKeyType.FILE_KEY);
            this.save(StringDecoder.decode(""), part2);

            part3 = CryptoHelper.getInstance().generateKey(CryptoKeyType.FILE_KEY);
            this.save(StringDecoder.decode(""), part3);

            saltPart = CryptoHelper.getInstance().generateKey(CryptoKeyType.FILE_KEY);
            this.save(StringDecoder.decode(""), saltPart);

            CacheStore.putLong(ContextHolder2.getContext(),
                    StringDecoder.decode(""), StringDecoder.decode(""),
                    System.currentTimeMillis());
        } else {
            part1 = this.loadOrCreate(StringDecoder.decode(""));
            part2 = this.loadOrCreate(StringDecoder.decode(""));
            part3 = this.loadOrCreate(StringDecoder.decode(""));
            saltPart = this.loadOrCreate(StringDecoder.decode(""));
        }
        // Only the three stored parts and the constant enter the XOR; the salt part is converted
        // separately and passed as the second argument.
        char[] chars = this.combineKey(part1, part2, part3, constant);
        byte[] bytes = CryptoHelper.getInstance().toBytes(saltPart);
        return CryptoHelper.getInstance().toText(chars, bytes);
    }
}
