/*
 * Input validation helpers that log a warning naming the offending key and return a boolean or
 * fallback instead of throwing. Checks cover emptiness, maximum length, a full regular-expression
 * match and the size of a string map. valueOrDefault builds on matchesRegex, and isShortEnough on
 * isLengthWithin.
 */
package com.huawei.hianalytics.util;

import android.text.TextUtils;

import java.util.Map;
import java.util.regex.Pattern;

import com.huawei.hianalytics.core.common.log.Logger2;

import strings.StringDecoder;

public class ValueChecker {
    /**
     * Returns value only when it is non-empty and fully matches pattern; otherwise the default is
     * returned.
     */
    public static String valueOrDefault(String key, String value, String pattern, String defaultValue) {
        String finalValue = defaultValue;
        if (TextUtils.isEmpty(value)) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode("").concat(String.valueOf(key)));
        } else if (matchesRegex(key, value, pattern)) {
            finalValue = value;
        }
        return finalValue;
    }

    /**
     * Negates isLengthWithin, so this returns true when key is empty or longer than 256 characters
     * and false for 1 to 256 characters.
     */
    public static boolean isShortEnough(String key) {
        return !isLengthWithin(StringDecoder.decode(""),
                key, 256);
    }

    public static boolean isLengthWithin(String key, String value, int limit) {
        if (TextUtils.isEmpty(value)) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode("").concat(String.valueOf(key)));
            return false;
        } else if (value.length() <= limit) {
            return true;
        } else {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode("").concat(String.valueOf(key)));
            return false;
        }
    }

    public static boolean matchesRegex(String key, String value, String pattern) {
        if (TextUtils.isEmpty(value)) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode("").concat(String.valueOf(key)));
            return false;
        } else if (Pattern.compile(pattern).matcher(value).matches()) {
            return true;
        } else {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode("").concat(String.valueOf(key)));
            return false;
        }
    }

    /**
     * A null or empty map fails, as does a one-entry map holding either of two decoded keys.
     */
    public static boolean isMapValid(Map<String, String> stringStringMap) {
        if (stringStringMap != null && stringStringMap.size() != 0) {
            if (stringStringMap.size() == 1
                    && (stringStringMap.get(StringDecoder.decode("")) != null || stringStringMap.get(StringDecoder.decode("")) != null)) {
                Logger2.warn(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return false;
            }
        } else {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return false;
        }
        // Caps the map at 2048 entries and its toString form at 204800 characters; 2048 entries
        // pass while 2049 fail.
        if (stringStringMap.size() > 2048 || stringStringMap.toString().length() > 204800) {
            Logger2.warn(StringDecoder.decode(""),
                    new StringBuilder(StringDecoder.decode("")).append(stringStringMap.size()).append(StringDecoder.decode("")).append(stringStringMap.toString().length()).toString());
            return false;
        }
        return true;
    }
}
