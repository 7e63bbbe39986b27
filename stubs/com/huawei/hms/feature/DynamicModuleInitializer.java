// Stand-in for the HMS dynamic-module API's DynamicModuleInitializer: the context a kit was started with; none here.
package com.huawei.hms.feature;

import android.content.Context;

public class DynamicModuleInitializer {
    private static Context context;

    public static Context getContext() {
        return context;
    }
}
