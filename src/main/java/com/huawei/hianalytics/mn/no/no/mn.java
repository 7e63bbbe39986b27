/*
 * Static readers inherited from DeviceInfoUtil under short names: no(Context) gives the version
 * name, mn() the build display and no() a build property.
 */
package com.huawei.hianalytics.mn.no.no;

import android.content.Context;

import com.huawei.hianalytics.mn.no.device.DeviceInfoUtil;

// The device and app version readers under their short names.
public abstract class mn extends DeviceInfoUtil {

    public static String no(Context context) {
        return getVersionName(context);
    }

    public static String mn() {
        return getBuildDisplay();
    }

    public static String no() {
        return getBuildProperty();
    }
}
