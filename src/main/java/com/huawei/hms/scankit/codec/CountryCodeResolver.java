/*
 * Subclass of the p package's n that passes context and preferNetwork to its constructor;
 * getCountryCode returns the inherited a().
 */
package com.huawei.hms.scankit.codec;

import android.content.Context;

import com.huawei.hms.scankit.p.n;

// The country-code resolver of the scan kit under the name its codec callers use.
public class CountryCodeResolver extends n {

    public CountryCodeResolver(Context context, boolean preferNetwork) {
        super(context, preferNetwork);
    }

    public String getCountryCode() {
        return a();
    }
}
