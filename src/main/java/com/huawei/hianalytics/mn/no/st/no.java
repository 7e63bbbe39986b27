/*
 * Singleton whose op() returns IdentityManager's current id on each call, keeping no state of its
 * own.
 */
package com.huawei.hianalytics.mn.no.st;

import com.huawei.hianalytics.mn.no.storage.IdentityManager;

// The analytics ID key under its short names.
public final class no {
    private static final no INSTANCE = new no();

    private no() {
    }

    public static no mn() {
        return INSTANCE;
    }

    public String op() {
        return IdentityManager.getInstance().getId();
    }
}
