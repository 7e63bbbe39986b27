/*
 * Returns the context that no.a gives, which no.a reads from the registry's shared value holder.
 */
package com.huawei.hianalytics.core.app;

import android.content.Context;

// The analytics context under the name the unlock check uses.
public final class ContextHolder {
    private ContextHolder() {
    }

    public static Context getContext() {
        return com.huawei.hianalytics.mn.mn.no.a();
    }
}
