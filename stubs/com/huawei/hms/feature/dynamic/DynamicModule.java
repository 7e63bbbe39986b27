// Stand-in for the HMS dynamic-module API's DynamicModule: no module is installed here, so both lookups find none.
package com.huawei.hms.feature.dynamic;

import android.content.Context;
import android.os.Bundle;

public class DynamicModule {

    public interface VersionPolicy {
        Bundle getModuleInfo(Context context, String moduleName);
    }

    public static class LoadingException extends RuntimeException {
    }

    public static Bundle getRemoteModuleInfo(Context context, String moduleName) {
        return new Bundle();
    }

    public static Bundle getLocalModuleInfo(Context context, String moduleName) {
        return new Bundle();
    }
}
