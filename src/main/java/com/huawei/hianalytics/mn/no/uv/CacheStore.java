/*
 * Static facade whose methods all forward to the uv package's mn class with arguments unchanged;
 * several names are aliases for the same call.
 */
package com.huawei.hianalytics.mn.no.uv;

import android.content.Context;

// The analytics preference files under the names the storage and upload tasks use.
public final class CacheStore {
    private CacheStore() {
    }

    public static String getString(Context context, String name) {
        return mn.mn(context, name);
    }

    /**
     * This four-argument getString and read call the same method, as do putString and write.
     */
    public static String getString(Context context, String name, String key, String defaultValue) {
        return mn.no(context, name, key, defaultValue);
    }

    public static String read(Context context, String name, String key, String defaultValue) {
        return mn.no(context, name, key, defaultValue);
    }

    /**
     * The long defaultValue picks the long overload of mn.no.
     */
    public static long getLong(Context context, String name, String key, long defaultValue) {
        return mn.no(context, name, key, defaultValue);
    }

    public static void putLong(Context context, String name, String key, long value) {
        mn.mn(context, name, key, value);
    }

    public static void putString(Context context, String name, String key, String value) {
        mn.mn(context, name, key, value);
    }

    public static void write(Context context, String name, String key, String value) {
        mn.mn(context, name, key, value);
    }

    /**
     * Wraps the single key in an array so that removal takes the same path as clearAll, which
     * passes a key array to mn.mn.
     */
    public static void remove(Context context, String name, String key) {
        mn.mn(context, name, new String[]{key});
    }

    public static void clearAll(Context context, String name, String[] keys) {
        mn.mn(context, name, keys);
    }
}
