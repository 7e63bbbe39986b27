/*
 * Abstract subclass of BaseDeviceInfo that passes bundle and context up; a() returns isDisabled(),
 * and the static a(int) returns getKeyName for the scan type.
 */
package com.huawei.hms.scankit.p;

import android.content.Context;
import android.os.Bundle;

import com.huawei.hms.scankit.codec.BaseDeviceInfo;

// The scan kit's report header under the short names the log bridge uses.
public abstract class ob extends BaseDeviceInfo {

    public ob(Bundle bundle, Context context) {
        super(bundle, context);
    }

    public boolean a() {
        return isDisabled();
    }

    public static String a(int scanType) {
        return getKeyName(scanType);
    }
}
