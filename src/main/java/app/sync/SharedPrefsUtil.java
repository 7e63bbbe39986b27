/*
 * Static wrappers over private SharedPreferences files named per call. Reads return the default
 * when the key is missing, and writes use apply, so the in-memory value changes at once while the
 * disk write happens asynchronously.
 */
package app.sync;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
    public static String getString(Context context, String fileName, String key, String defValue) {
        return prefs(context, fileName).getString(key, defValue);
    }

    public static void putString(Context context, String fileName, String key, String value) {
        prefs(context, fileName).edit().putString(key, value).apply();
    }

    /**
     * Throws ClassCastException if the key holds a value of another type, such as one written by
     * putString.
     */
    public static long getLong(Context context, String fileName, String key, long defValue) {
        return prefs(context, fileName).getLong(key, defValue);
    }

    public static void putLong(Context context, String fileName, String key, long value) {
        prefs(context, fileName).edit().putLong(key, value).apply();
    }

    private static SharedPreferences prefs(Context context, String fileName) {
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }
}
