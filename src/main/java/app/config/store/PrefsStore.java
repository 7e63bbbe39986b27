/*
 * Wraps one preferences file per prefix and package, shared across instances through a static map,
 * with every read and write synchronized on that shared file object. At construction it reads the
 * app's version code and compares it with one stored in the file. On a mismatch it clears the
 * whole file and stores the new version, so stored data does not outlive an app update. If the
 * version cannot be read, the check is skipped and the file is kept as is.
 */
package app.config.store;

import ui.TextUtil;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.hms.framework.common.ContextHolder;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import strings.StringDecoder;

public class PrefsStore {
    public static final String TAG = StringDecoder.decode("");

    /**
     * Keyed by prefix plus package name; two stores with the same prefix reuse one
     * PLSharedPreferences and so lock on the same object.
     */
    public static final Map<String, PLSharedPreferences> instances = new ConcurrentHashMap<String, PLSharedPreferences>(16);

    public final PLSharedPreferences preferences;

    public PrefsStore(Context context, String filePrefix) {
        String packageName = context.getPackageName();
        Logger.d(TAG, StringDecoder.decode(""), packageName);
        if (instances.containsKey(TextUtil.concat(filePrefix, packageName))) {
            preferences = instances.get(TextUtil.concat(filePrefix, packageName));
        } else {
            preferences = new PLSharedPreferences(context, TextUtil.concat(filePrefix, packageName));
            instances.put(TextUtil.concat(filePrefix, packageName), preferences);
        }
        Logger.i(TAG, StringDecoder.decode("") + ContextHolder.getAppContext());
        // The application context is preferred for the version lookup when available; the passed
        // context was already used for the file name.
        context = (ContextHolder.getAppContext() != null) ? ContextHolder.getAppContext() : context;

        String versionCode;
        try {
            versionCode = Long.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode);
        } catch (PackageManager.NameNotFoundException err) {
            Logger.w(TAG, StringDecoder.decode(""));
            // Leaves the store usable but skips the version check, so old contents survive.
            return;
        }

        String deviceCode = getValue(StringDecoder.decode(""), "");

        // A changed app version invalidates everything stored so far
        if (!versionCode.equals(deviceCode)) {
            Logger.i(TAG, StringDecoder.decode(""), deviceCode, versionCode);
            // The clear runs before the new version is written, so the version entry is the only
            // one left afterwards.
            if (preferences != null) {
                synchronized (preferences) {
                    preferences.clear();
                }
            }
            putValue(StringDecoder.decode(""), versionCode);
        }
    }

    /**
     * Returns defValue when there is no preferences object, just as for a key with no stored
     * value.
     */
    public String getValue(String key, String defValue) {
        if (preferences == null) {
            return defValue;
        }
        synchronized (preferences) {
            return preferences.getString(key, defValue);
        }
    }

    public void remove(String key) {
        if (preferences == null) {
            return;
        }
        synchronized (preferences) {
            preferences.remove(key);
        }

    }

    public void putValue(String key, String val) {
        if (preferences == null) {
            return;
        }
        synchronized (preferences) {
            preferences.putString(key, val);
        }
    }
}
