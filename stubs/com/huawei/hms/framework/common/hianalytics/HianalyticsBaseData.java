// Stand-in for the HMS framework HianalyticsBaseData: the fields of one analytics event.
package com.huawei.hms.framework.common.hianalytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HianalyticsBaseData {
    private final LinkedHashMap<String, String> data = new LinkedHashMap<>();

    public HianalyticsBaseData put(String key, long value) {
        data.put(key, String.valueOf(value));
        return this;
    }

    public HianalyticsBaseData put(String key, String value) {
        data.put(key, value);
        return this;
    }

    public HianalyticsBaseData put(Map<String, String> values) {
        data.putAll(values);
        return this;
    }

    public LinkedHashMap<String, String> get() {
        return data;
    }
}
