/*
 * Stores long and string values in SharedPreferences files, reads them back, and removes keys or
 * clears whole files. The file name is built from the caller's name, the package name and, when
 * op.d returns text, that text as a suffix. Every accessor opens its file through pq, which calls
 * the name builder, so a change in that suffix sends later reads and writes to a different file.
 * Setters and getters check the context, name and key first; on bad input they log and either do
 * nothing or return the caller's default.
 */
package com.huawei.hianalytics.mn.no.uv;

import app.url.Util;

import paths.PathBuilder;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.huawei.hianalytics.mn.mn.op;

import java.util.Map;

import strings.StringDecoder;

/**
 * SharedPreferences helpers working on files named after the given name and the package name.
 */
@SuppressLint({"ApplySharedPref"})
public class mn {
    // Joins a decoded prefix, the name, a decoded separator and the package name, then adds a
    // further separator and the op.d text when that text is non-empty. For example, name "stats"
    // in package "com.x" gives a string holding "stats" and then "com.x", with the suffix appended
    // last. The context must not be null, because getPackageName is called on it.
    public static String mn(Context context, String name) {
        StringBuilder sb;
        String packageName = context.getPackageName();
        String text =
                op.d(StringDecoder.decode(""),
                        StringDecoder.decode(""));
        // The op.d result alone selects the branch, so an empty result yields a file name with no
        // suffix.
        if (TextUtils.isEmpty(text)) {
            sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(name);
            sb.append(StringDecoder.decode(""));
            sb.append(packageName);
        } else {
            sb = new StringBuilder(StringDecoder.decode(""));
            sb.append(name);
            sb.append(StringDecoder.decode(""));
            sb.append(packageName);
            sb.append(StringDecoder.decode(""));
            sb.append(text);
        }
        return sb.toString();
    }

    public static void mn(Context context, String name, String key, long value) {
        // An empty name or key is logged and ignored rather than creating or writing a file.
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
            return;
        }
        SharedPreferences preferences = pq(context, name);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong(key, value);
            // commit writes synchronously; the class-level ApplySharedPref suppression exists for
            // these commits.
            edit.commit();
        }
    }

    public static void mn(Context context, String name, String key, String value) {
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        SharedPreferences preferences = pq(context, name);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putString(key, value);
            edit.commit();
        }
    }

    /**
     * Removes the given keys, or clears the whole file when no key is given.
     */
    public static void mn(Context context, String name, String... keys) {
        if (context == null || TextUtils.isEmpty(name)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        // Only an explicit null array reaches here. A call with no keys cannot reach this method,
        // because mn(context, name) resolves to the two-argument name builder. Passing new
        // String[0] is the way to clear.
        if (keys == null) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return;
        }
        SharedPreferences preferences = pq(context, name);
        if (preferences != null) {
            SharedPreferences.Editor edit = preferences.edit();
            // An empty key array clears every entry in the file.
            if (keys.length == 0) {
                edit.clear();
                edit.commit();
                return;
            }
            // Keys that are not present are skipped. Each removed key is committed on its own, so
            // a later failure leaves earlier removals in place.
            for (String key : keys) {
                if (preferences.contains(key)) {
                    edit.remove(key);
                    edit.commit();
                }
            }
        }
    }

    // Returns the default when input is invalid or no preferences are available.
    // SharedPreferences.getLong throws ClassCastException if the key holds a non-long value.
    public static long no(Context context, String name, String key, long defaultValue) {
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return defaultValue;
        }
        SharedPreferences preferences = pq(context, name);
        return preferences != null ? preferences.getLong(key, defaultValue) : defaultValue;
    }

    public static String no(Context context, String name, String key, String defaultValue) {
        if (context == null || TextUtils.isEmpty(name) || TextUtils.isEmpty(key)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return defaultValue;
        }
        SharedPreferences preferences = pq(context, name);
        return preferences != null ? preferences.getString(key, defaultValue) : defaultValue;
    }

    // Has no input checks: a null context fails inside the name builder. The returned map comes
    // straight from getAll.
    public static Map<String, ?> no(Context context, String name) {
        return pq(context, name).getAll();
    }

    /**
     * Removes the entries stored for the given key, including the derived keys, from the known files.
     */
    public static void op(Context context, String key) {
        if (TextUtils.isEmpty(key)) {
            com.huawei.hianalytics.mn.no.qr.mn.op(
                StringDecoder.decode(""),
                StringDecoder.decode(""));
            return;
        }
        // One decoded key is removed as-is from two files. Every other key is expanded below into
        // three derived keys.
        if (StringDecoder.decode("").equals(key)) {
            mn(context, StringDecoder.decode(""), key);
            mn(context, StringDecoder.decode(""), key);
            return;
        }
        // Each derived key is a decoded prefix joined with the key through PathBuilder. Each
        // derived key is then removed from the same two decoded files.
        String firstKey =
            Util.appendString(StringDecoder.decode(""),
                PathBuilder.newBuilder(key));
        String secondKey =
            Util.appendString(StringDecoder.decode(""),
                PathBuilder.newBuilder(key));
        String thirdKey =
            Util.appendString(StringDecoder.decode(""),
                PathBuilder.newBuilder(key));
        // Each call passes one key as the varargs array, so only that key is removed and the file
        // is never cleared.
        mn(context, StringDecoder.decode(""), firstKey);
        mn(context, StringDecoder.decode(""), firstKey);
        mn(context, StringDecoder.decode(""), secondKey);
        mn(context, StringDecoder.decode(""), secondKey);
        mn(context, StringDecoder.decode(""), thirdKey);
        mn(context, StringDecoder.decode(""), thirdKey);
    }

    // Mode 0 is Context.MODE_PRIVATE.
    private static SharedPreferences pq(Context context, String name) {
        return context.getSharedPreferences(mn(context, name), 0);
    }
}
