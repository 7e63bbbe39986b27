/*
 * Overloads are chosen by argument types. A date string with two millisecond values checks a time
 * limit, a context with a key and an int checks cache file size, and a context with a name checks
 * a permission. Each returns LimitChecker's answer.
 */
package com.huawei.hianalytics.mn.no.b;

import android.content.Context;

import com.huawei.hianalytics.util.LimitChecker;

// The analytics limit checks under their short names.
public final class no {
    private no() {
    }

    public static boolean mn(String dateTime, long currentMillis, long maxMillis) {
        return LimitChecker.isTimeExceeded(dateTime, currentMillis, maxMillis);
    }

    public static boolean mn(Context context, String cacheFileNameKey, int limit) {
        return LimitChecker.isFileTooLarge(context, cacheFileNameKey, limit);
    }

    public static boolean mn(Context context, String permissionName) {
        return LimitChecker.isPermissionMissing(context, permissionName);
    }
}
