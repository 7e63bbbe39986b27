/*
 * Singleton whose no() asks UserUnlockState on every call, so the answer follows the current
 * unlock state.
 */
package com.huawei.hianalytics.util;

// The user-unlock check under its short names.
public final class st {
    private static final st INSTANCE = new st();

    private st() {
    }

    public static st mn() {
        return INSTANCE;
    }

    public boolean no() {
        return UserUnlockState.getInstance().isUserUnlocked();
    }
}
