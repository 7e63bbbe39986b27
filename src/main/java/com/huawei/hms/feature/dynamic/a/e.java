/*
 * Prefers remote module information and falls back to local, as a DynamicModule.VersionPolicy.
 * Each bundle is judged by the integer it holds under a fixed key. The first one with a positive
 * value is logged and returned.
 */
package com.huawei.hms.feature.dynamic.a;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.huawei.hms.feature.dynamic.DynamicModule;

import app.util.log.LogUtils;

import strings.StringDecoder;

/**
 * Policy class
 * Returns the remote module information if its compared value is positive, else the local one if its value is positive,
 * else an empty bundle.
 */
public class e implements DynamicModule.VersionPolicy {
    private static final String a = "";

    @Override
    public Bundle getModuleInfo(Context context, String moduleName) {
        Bundle bundleRemote = DynamicModule.getRemoteModuleInfo(context, moduleName);
        // Only a positive value counts, so a remote value of 0 falls through, and the local lookup
        // runs only in that case.
        if (bundleRemote.getInt(StringDecoder.decode("")) > 0) {
            LogUtils.printLog(Log.INFO, a, new StringBuilder(StringDecoder.decode(""))
                    .append(moduleName)
                    .append(StringDecoder.decode(""))
                    .append(bundleRemote.getInt(StringDecoder.decode("")))
                    .toString());
            return bundleRemote;
        }

        Bundle bundleLocal = DynamicModule.getLocalModuleInfo(context, moduleName);
        // For example, remote 0 and local 7 returns local, while remote 0 and local 0 reaches the
        // empty bundle below.
        if (bundleLocal.getInt(StringDecoder.decode("")) > 0) {
            LogUtils.printLog(Log.INFO, a, new StringBuilder(StringDecoder.decode(""))
                    .append(moduleName)
                    .append(StringDecoder.decode(""))
                    .append(bundleLocal.getInt(StringDecoder.decode(""))).toString());
            return bundleLocal;
        }

        LogUtils.printLog(Log.INFO, a, StringDecoder.decode(""));
        // An empty Bundle's getInt yields 0 for the key, so callers see no positive value.
        return new Bundle();
    }
}
