/*
 * Static forwarders to DeviceInfo whose names differ from their targets: getContextInfo returns
 * the network type name, getAppInfo calls getNetworkOperator2, getAppDetail calls
 * DeviceInfo.getAppInfo, getBuildInfo returns the OS version, getSystemInfo calls
 * getSystemProperty, getDeviceInfo returns the model and getHardwareInfo calls getEmptyValue.
 */
package com.huawei.hms.scankit.codec;

import android.content.Context;

// The device facts of DeviceInfo under the names the report header uses.
final class DeviceInfoUtil {
    private DeviceInfoUtil() {
    }

    static String getContextInfo(Context context) {
        return DeviceInfo.getNetworkTypeName(context);
    }

    static String getAppInfo(Context context) {
        return DeviceInfo.getNetworkOperator2(context);
    }

    static String getAppDetail(Context context, boolean preferNetwork) {
        return DeviceInfo.getAppInfo(context, preferNetwork);
    }

    static String getBuildInfo() {
        return DeviceInfo.getOsVersion();
    }

    static String getSystemInfo() {
        return DeviceInfo.getSystemProperty();
    }

    static String getDeviceInfo() {
        return DeviceInfo.getModel();
    }

    static String getHardwareInfo() {
        return DeviceInfo.getEmptyValue();
    }
}
