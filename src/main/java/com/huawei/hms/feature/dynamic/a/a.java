package com.huawei.hms.feature.dynamic.a;

import android.util.Log;

import dalvik.system.PathClassLoader;

import strings.StringDecoder;

/**
 * Path class loader that looks in its own path before the parent,
 * except for names with two fixed prefixes, which go straight to the parent.
 */
public final class a extends PathClassLoader {
    private static final String a = "";

    /**
     * Constructor
     *
     * @param dexPath      path of the dex file
     * @param parent       parent class loader
     */
    public a(String dexPath, ClassLoader parent) {
        super(dexPath, parent);
    }

    @Override
    public final Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (name.startsWith(StringDecoder.decode(""))
            || name.startsWith(StringDecoder.decode(""))) {
            return super.loadClass(name, resolve);
        }
        try {
            return findClass(name);
        } catch (ClassNotFoundException e) {
            Log.w(a, StringDecoder.decode("").concat(name));
            return super.loadClass(name, resolve);
        }
    }
}
