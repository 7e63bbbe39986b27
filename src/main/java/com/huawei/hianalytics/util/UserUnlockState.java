/*
 * Reports whether the current user is unlocked, through a single instance built eagerly with the
 * context held when the class loads. A true answer is cached in userUnlocked, while false is
 * queried again on each call.
 */
package com.huawei.hianalytics.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.os.UserManager;

import com.huawei.hianalytics.core.app.ContextHolder;

import strings.StringDecoder;

public class UserUnlockState {
    private static UserUnlockState INSTANCE = new UserUnlockState();
    /**
     * Captured once at construction; a null context keeps every answer false.
     */
    private Context context = ContextHolder.getContext();
    private boolean userUnlocked = false;

    private UserUnlockState() {
    }

    public static UserUnlockState getInstance() {
        return INSTANCE;
    }

    @TargetApi(24)
    public boolean isUserUnlocked() {
        if (!this.userUnlocked) {
            Context context2 = this.context;
            if (context2 == null) {
                return false;
            }
            // Before API 24 the answer is taken as true.
            if (Build.VERSION.SDK_INT >= 24) {
                UserManager userManager = (UserManager) context2.getSystemService(StringDecoder.decode(""));
                this.userUnlocked = userManager == null ? false : userManager.isUserUnlocked();
            } else {
                this.userUnlocked = true;
            }
        }
        return this.userUnlocked;
    }
}
