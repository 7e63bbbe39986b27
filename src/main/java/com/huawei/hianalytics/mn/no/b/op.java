/*
 * Overloads resolved by argument types, each returning ValueChecker's answer: one string checks
 * shortness, a map checks validity, a key, value and int limit check length, a key, value and
 * pattern check a regex match, and adding a default returns either the value or that default.
 */
package com.huawei.hianalytics.mn.no.b;

import com.huawei.hianalytics.util.ValueChecker;

import java.util.Map;

// The analytics value checks under their short names.
public final class op {
    private op() {
    }

    public static boolean mn(String key) {
        return ValueChecker.isShortEnough(key);
    }

    public static boolean mn(Map<String, String> map) {
        return ValueChecker.isMapValid(map);
    }

    public static boolean mn(String key, String value, int limit) {
        return ValueChecker.isLengthWithin(key, value, limit);
    }

    public static boolean mn(String key, String value, String pattern) {
        return ValueChecker.matchesRegex(key, value, pattern);
    }

    public static String mn(String key, String value, String pattern, String defaultValue) {
        return ValueChecker.valueOrDefault(key, value, pattern, defaultValue);
    }
}
