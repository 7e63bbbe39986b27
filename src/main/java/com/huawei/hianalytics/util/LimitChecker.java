/*
 * Checks used to decide whether cached data or a requested action falls outside a limit. Time
 * checks compare differences in epoch milliseconds against a threshold, a permission check picks
 * the API that matches the running Android version, and a size check reads the length of a file
 * whose name comes from CacheStore. Missing or unparsable inputs are generally treated as
 * exceeding the limit, except a missing file, which has length zero.
 */
package com.huawei.hianalytics.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.File;

import com.huawei.hianalytics.core.common.log.Logger2;
import com.huawei.hianalytics.mn.no.uv.CacheStore;

import strings.StringDecoder;

public class LimitChecker {
    public static boolean isStale(Context context) {
        // A missing entry yields -1, so the difference is roughly the current time and the result
        // is stale.
        long cachedMillis = CacheStore.getLong(context, StringDecoder.decode(""), StringDecoder.decode(""), -1);
        long elapsedMillis = System.currentTimeMillis() - cachedMillis;
        // 12 hours
        return elapsedMillis > 43200000;
    }

    /**
     * A null context counts as missing so callers skip the guarded action.
     */
    public static boolean isPermissionMissing(Context context, String permissionName) {
        if (context == null) {
            return true;
        } else {
            int status = -1;
            // Before API 23 permissions are granted at install time and read from PackageManager;
            // from 23 on checkSelfPermission reflects runtime grants.
            if (Build.VERSION.SDK_INT < 23) {
                status = context.getPackageManager().checkPermission(permissionName, context.getPackageName());
            } else {
                status = context.checkSelfPermission(permissionName);
            }
            if (status != PackageManager.PERMISSION_GRANTED) {
                Logger2.warn(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                return true;
            } else {
                return false;
            }
        }
    }

    @SuppressLint("DefaultLocale")
    public static boolean isFileTooLarge(Context context, String cacheFileNameKey, int limit) {
        String fileName = CacheStore.getString(context, cacheFileNameKey) + StringDecoder.decode("");
        File hiAnalyticFile = new File(context.getFilesDir(), StringDecoder.decode("").concat(String.valueOf(fileName)));
        // File.length() returns 0 for a file that does not exist, so a missing file is never too
        // large; only a size strictly above limit returns true.
        long size = hiAnalyticFile.length();
        if (size > limit) {
            Logger2.info(StringDecoder.decode(""), String.format(StringDecoder.decode(""), size, limit));
            return true;
        }
        return false;
    }

    /**
     * dateTime is an epoch-millisecond string; for example "1000" with currentMillis 5000 and
     * maxMillis 3000 gives 4000 > 3000, so true. A timestamp later than currentMillis gives a
     * negative difference and returns false.
     */
    public static boolean isTimeExceeded(String dateTime, long currentMillis, long maxMillis) {
        if (TextUtils.isEmpty(dateTime)) {
            return true;
        }
        long timeMillis = 0;
        try {
            timeMillis = Long.parseLong(dateTime);
        } catch (NumberFormatException e) {
            Logger2.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            return true;
        }
        return currentMillis - timeMillis > maxMillis;
    }
}
