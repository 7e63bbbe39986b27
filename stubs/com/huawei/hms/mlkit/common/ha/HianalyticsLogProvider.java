// Stand-in for the HMS ML kit's HianalyticsLogProvider: starts and ends API-call records; no analytics service here.
package com.huawei.hms.mlkit.common.ha;

import android.content.Context;
import android.os.Bundle;

public class HianalyticsLogProvider {
    private static final HianalyticsLogProvider INSTANCE = new HianalyticsLogProvider();

    public static HianalyticsLogProvider getInstance() {
        return INSTANCE;
    }

    public boolean sdkForbiddenHiLog(Context context) {
        return true;
    }

    public HianalyticsLog logBegin(Context context, Bundle params) {
        return new HianalyticsLog();
    }

    public void logEnd(HianalyticsLog log) {
    }
}
