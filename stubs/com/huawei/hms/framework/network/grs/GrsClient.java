// Stand-in for the HMS route service's GrsClient: answers through the bundled route client (grs.client.GrsClient2).
package com.huawei.hms.framework.network.grs;

import android.content.Context;

import app.config.store.StateHolder;

import grs.client.GrsClient2;
import grs.client.GrsClientCache;

public class GrsClient {
    private final GrsClient2 client;

    public GrsClient(Context context, GrsBaseInfo grsBaseInfo) {
        String key = context.getPackageName() + grsBaseInfo.uniqueCode();
        synchronized (GrsClientCache.lock) {
            GrsClient2 cached = GrsClientCache.clients.get(key);
            if (cached == null) {
                cached = new GrsClient2(context, grsBaseInfo);
                GrsClientCache.clients.put(key, cached);
            }
            client = cached;
        }
    }

    public String synGetGrsUrl(String serviceName, String key) {
        if (!client.waitForInit()) {
            return "";
        }
        String url = client.dataProcessor.queryUrls(serviceName, new StateHolder(), client.context).get(key);
        return url == null ? "" : url;
    }
}
