// Stand-in for the HMS framework PLSharedPreferences: a named SharedPreferences file.
package com.huawei.hms.framework.common;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

public class PLSharedPreferences {
    private final SharedPreferences preferences;

    public PLSharedPreferences(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public void remove(String key) {
        preferences.edit().remove(key).apply();
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    public Map<String, ?> getAll() {
        return preferences.getAll();
    }
}
