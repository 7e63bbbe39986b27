// Stand-in for the HMS framework HianalyticsHelper: there is no analytics service here, so reporting is off.
package com.huawei.hms.framework.common.hianalytics;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class HianalyticsHelper {
    private static final HianalyticsHelper INSTANCE = new HianalyticsHelper();
    private final ExecutorService reportExecutor = Executors.newSingleThreadExecutor();

    public static HianalyticsHelper getInstance() {
        return INSTANCE;
    }

    public boolean isEnableReportNoSeed(Context context) {
        return false;
    }

    public ExecutorService getReportExecutor() {
        return reportExecutor;
    }

    public void onEvent(LinkedHashMap<String, String> data, String eventType) {
    }
}
