/*
 * Chooses between remote and local module information for a module name as a
 * DynamicModule.VersionPolicy. It asks DynamicModule for the remote bundle first and catches a
 * loading failure instead of stopping. It then fetches the local bundle and logs the integer each
 * bundle holds under a fixed key. Those two integers decide which bundle is returned.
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
 * Returns the local module information when its compared value is positive and not below the remote one;
 * otherwise returns the remote module information, rethrowing the remote loading error if the remote value is zero.
 */
public class c implements DynamicModule.VersionPolicy {
    private static final String a = "";

    @Override
    public Bundle getModuleInfo(Context context, String moduleName) {
        Bundle bundleRemote = new Bundle();
        DynamicModule.LoadingException exception = null;
        try {
            // If this call fails, the assignment is skipped, so bundleRemote stays the empty
            // Bundle, whose getInt yields 0 for the key.
            bundleRemote = DynamicModule.getRemoteModuleInfo(context, moduleName);
        } catch (DynamicModule.LoadingException e) {
            exception = e;
            LogUtils.printLog(Log.WARN, a, new StringBuilder(StringDecoder.decode(""))
                    .append(e.getMessage()).append(StringDecoder.decode("")).toString());
        }
        Bundle bundleLocal = DynamicModule.getLocalModuleInfo(context, moduleName);

        LogUtils.printLog(Log.INFO, a, new StringBuilder(StringDecoder.decode(""))
                .append(moduleName)
                .append(StringDecoder.decode(""))
                .append(bundleRemote.getInt(StringDecoder.decode(""))).toString());

        LogUtils.printLog(Log.INFO, a, new StringBuilder(StringDecoder.decode(""))
                .append(moduleName)
                .append(StringDecoder.decode(""))
                .append(bundleLocal.getInt(StringDecoder.decode(""))).toString());

        // Remote is chosen when local is 0 or less, or when remote is strictly greater: local 3
        // with remote 5 gives remote, while 5 against 5 keeps local.
        if ((bundleLocal.getInt(StringDecoder.decode(""))) <= 0
                || bundleRemote.getInt(StringDecoder.decode(""))
                > bundleLocal.getInt(StringDecoder.decode(""))) {
            if (exception != null
                    && bundleRemote.getInt(StringDecoder.decode("")) == 0) {
                // The remote lookup failed and local was not positive, so there is no bundle worth
                // returning.
                throw exception;
            }
            LogUtils.printLog(Log.INFO, a, StringDecoder.decode(""));
            return bundleRemote;
        } else {
            LogUtils.printLog(Log.INFO, a, StringDecoder.decode(""));
            return bundleLocal;
        }
    }
}
