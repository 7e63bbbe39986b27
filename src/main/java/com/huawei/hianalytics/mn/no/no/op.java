/*
 * Returns NetworkTypeUtil's network type string for the context, passed through unchanged.
 */
package com.huawei.hianalytics.mn.no.no;

import android.content.Context;

import com.huawei.hianalytics.mn.no.device.NetworkTypeUtil;

// The network type reader under its short name.
public final class op {
    private op() {
    }

    public static String mn(Context context) {
        return NetworkTypeUtil.getNetworkType(context);
    }
}
