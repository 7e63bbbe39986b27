/*
 * Sends the entries of a Bundle as a string map through rb when the inherited check a() passes. If
 * one decoded key holds an Integer, its number is first turned into a string by ob.a and stored
 * under another decoded key.
 */
package com.huawei.hms.scankit.p;

import android.os.Bundle;

import com.huawei.hms.feature.DynamicModuleInitializer;

import java.util.LinkedHashMap;

import strings.StringDecoder;

public final class nb extends ob {
    public nb() {
        // Passes null as the first argument and uses the context of the dynamic module.
        super(null, DynamicModuleInitializer.getContext());
    }

    public void a(Bundle bundle) {
        if (bundle != null && a()) {
            try {
                // Only an Integer value triggers the conversion; other types under that key are
                // left as they are.
                if (bundle.containsKey(StringDecoder.decode("")) && ((bundle.get(StringDecoder.decode("")) instanceof Integer))) {
                    bundle.putString(StringDecoder.decode(""), ob.a(bundle.getInt(StringDecoder.decode(""))));
                }
                LinkedHashMap<String, String> map = new mb(this);
                for (String key : bundle.keySet()) {
                    // String.valueOf writes a null value as the text "null"; keys keep the
                    // Bundle's iteration order.
                    map.put(key, String.valueOf(bundle.get(key)));
                }
                rb.a().a(StringDecoder.decode(""), map);
            } catch (RuntimeException e) {
                // Failures are only logged, so the caller never sees an exception.
                com.huawei.hms.scankit.util.a.b(StringDecoder.decode(""), StringDecoder.decode(""));
            } catch (Exception e) {
                com.huawei.hms.scankit.util.a.b(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
    }
}
