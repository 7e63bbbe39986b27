// Stand-in for the HMS framework ContextHolder: the application context the SDK was given, if any.
package com.huawei.hms.framework.common;

import android.content.Context;

public class ContextHolder {
    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }
}
