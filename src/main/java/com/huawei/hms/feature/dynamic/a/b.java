package com.huawei.hms.feature.dynamic.a;

import android.util.Log;

import dalvik.system.DexClassLoader;

import strings.StringDecoder;

/**
 * Dex class loader that looks in its own path before the parent,
 * except for names with two fixed prefixes, which go straight to the parent.
 */
public final class b extends DexClassLoader {
    private static final String a = "";

    /**
     * Constructor
     *
     * @param dexPath              path of the dex file
     * @param optimizedDirectory   optimized path of the dex file
     * @param parent               parent class loader
     */
    public b(String dexPath, String optimizedDirectory, ClassLoader parent) {
        super(dexPath, optimizedDirectory, null, parent);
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
