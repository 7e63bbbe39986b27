/*
 * Static accessors look up one configuration object for a tag and type and read a single setting
 * from it, or return a fixed default when no configuration is found. Every accessor goes through
 * f, which asks a shared registry for the tag's router and then asks that router for the type's
 * config. The method mn(tag, type, time) is the only one that writes to a config. Callers pair it
 * with e to throttle repeated work.
 */
package com.huawei.hianalytics.mn.mn;

import com.huawei.hianalytics.mn.no.op.mn.qr;

import java.util.Map;

import strings.StringDecoder;

public abstract class op {
    public static boolean a(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        // With no config the flag reads as false, so whatever a gates stays off until it is
        // configured.
        if (config != null) {
            return config.f();
        }
        return false;
    }

    public static boolean b(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        // Unlike a, this flag defaults to true when no config exists.
        return config != null ? config.d() : true;
    }

    public static Map<String, String> c(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        if (config != null) {
            return config.mn();
        }
        // Returns null rather than an empty map when nothing is configured, so callers must check
        // for it.
        return null;
    }

    public static String d(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        return config != null ? config.g() : "";
    }

    public static long e(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        if (config != null) {
            return config.h();
        }
        return 0L;
    }

    // For one particular type a second config is used when the first is missing.
    static com.huawei.hianalytics.mn.no.op.mn.op f(String tag, String type) {
        // The registry singleton resolves the tag to a router. A null router makes every accessor
        // return its default.
        qr router = com.huawei.hianalytics.mn.no.op.mn.mn.mn().mn(tag);
        if (router != null) {
            // Only this one type takes the two-step lookup. Any other type is looked up directly
            // by its own value.
            if (StringDecoder.decode("").equals(type)) {
                com.huawei.hianalytics.mn.no.op.mn.op config = router.mn(StringDecoder.decode(""));
                return config == null ? router.mn(StringDecoder.decode("")) : config;
            }
            return router.mn(type);
        }
        return null;
    }

    public static String mn(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        return config != null ? config.c() : "";
    }

    /**
     * Does nothing when no config exists, so nothing is recorded and e keeps returning 0 for that
     * pair.
     */
    public static void mn(String tag, String type, long time) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        if (config != null) {
            config.mn(time);
        }
    }

    public static String no(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        return config != null ? config.st() : "";
    }

    public static String op(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        return config != null ? config.tu() : "";
    }

    public static String pq(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        return config != null ? config.uv() : "";
    }

    public static String qr(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        return config != null ? config.a() : "";
    }

    public static String rs(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        return config != null ? config.b() : "";
    }

    public static int st(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        if (config != null) {
            return config.op();
        }
        // These numeric defaults, 7 here and 10 below, apply only when f finds no config.
        return 7;
    }

    public static int tu(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        if (config != null) {
            return config.pq();
        }
        return 10;
    }

    public static boolean uv(String tag, String type) {
        com.huawei.hianalytics.mn.no.op.mn.op config = f(tag, type);
        if (config != null) {
            return config.e();
        }
        // Defaults to true, so the reporting guarded by uv stays enabled when no config exists.
        return true;
    }
}
