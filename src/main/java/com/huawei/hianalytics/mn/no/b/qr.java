/*
 * Overloads by argument count and type delegate to StringHelper: three strings are joined around a
 * separator, two strings append a suffix, and a set has its keys expanded.
 */
package com.huawei.hianalytics.mn.no.b;

import com.huawei.hianalytics.util.StringHelper;

import java.util.Set;

// The analytics string helpers under their short names.
public final class qr {
    private qr() {
    }

    public static String mn(String partOne, String separator, String partTwo) {
        return StringHelper.joinParts(partOne, separator, partTwo);
    }

    public static String mn(String prefix, String suffix) {
        return StringHelper.appendSuffix(prefix, suffix);
    }

    public static Set<String> mn(Set<String> keys) {
        return StringHelper.expandKeys(keys);
    }
}
