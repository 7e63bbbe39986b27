/*
 * Stateless singleton that forwards reads to no() and writes to mn(id) on the pq package's mn
 * singleton, so every call sees that singleton's value.
 */
package com.huawei.hianalytics.report;

import com.huawei.hianalytics.mn.no.pq.mn;

// The encrypted device id cache under the names the flush task uses.
public final class DeviceIdCache {
    private static final DeviceIdCache INSTANCE = new DeviceIdCache();

    private DeviceIdCache() {
    }

    public static DeviceIdCache getInstance() {
        return INSTANCE;
    }

    public String getId() {
        return mn.mn().no();
    }

    public void setId(String id) {
        mn.mn().mn(id);
    }
}
