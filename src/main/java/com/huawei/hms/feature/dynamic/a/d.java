/*
 * Picks the newer of the remote and local module information as a DynamicModule.VersionPolicy.
 * Both bundles are fetched up front and the integer each holds under a fixed key is logged. The
 * two integers then decide which bundle is returned.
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
 * Returns whichever of the remote and local module information has the higher compared value, the remote one on a tie.
 */
public class d implements DynamicModule.VersionPolicy {
    private static final String a = "";

    @Override
    public Bundle getModuleInfo(Context context, String moduleName) {
        // With no try here, a LoadingException from the remote lookup reaches the caller, unlike
        // the catching policy in c.
        Bundle bundleRemote = DynamicModule.getRemoteModuleInfo(context, moduleName);
        Bundle bundleLocal = DynamicModule.getLocalModuleInfo(context, moduleName);

        LogUtils.printLog(Log.INFO, a, new StringBuilder(StringDecoder.decode(""))
                .append(moduleName)
                .append(StringDecoder.decode(""))
                .append(bundleRemote.getInt(StringDecoder.decode(""))).toString());

        LogUtils.printLog(Log.INFO, a, new StringBuilder(StringDecoder.decode(""))
                .append(moduleName)
                .append(StringDecoder.decode(""))
                .append(bundleLocal.getInt(StringDecoder.decode(""))).toString());

        // Ties go to remote: 4 against 4 returns remote, while remote 2 against local 3 returns
        // local.
        if (bundleRemote.getInt(StringDecoder.decode(""))
                >= bundleLocal.getInt(StringDecoder.decode(""))) {
            LogUtils.printLog(Log.INFO, a, StringDecoder.decode(""));
            return bundleRemote;
        } else {
            LogUtils.printLog(Log.INFO, a, StringDecoder.decode(""));
            return bundleLocal;
        }
    }
}
