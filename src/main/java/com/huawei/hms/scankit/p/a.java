/*
 * The context argument is ignored, and a() returns a new empty Bundle on each call.
 */
package com.huawei.hms.scankit.p;

import android.content.Context;
import android.os.Bundle;

// Parameters of the scan kit's API-call records (their keys are not in the checkout).
public class a {

    public a(Context context) {
    }

    public Bundle a() {
        return new Bundle();
    }
}
