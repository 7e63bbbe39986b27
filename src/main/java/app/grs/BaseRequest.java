/*
 * Bundles one route server URL with the client, context, service name and preference store used to
 * query it, and keeps a slot for the reply.
 */
package app.grs;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import app.config.store.PrefsStore;

// One request to one route server URL, and the answer it got.
public class BaseRequest {
    public final String url;
    public final Context context;
    public final String serviceName;
    public final GrsServiceClient serviceClient;
    public final PrefsStore prefsStore;
    /**
     * Starts null and is the only field that can change after construction; a caller stores the
     * server's reply here once the query ends.
     */
    public HttpResponse response;

    public BaseRequest(String url, int index, GrsServiceClient serviceClient, Context context, String serviceName,
            GrsBaseInfo baseInfo, PrefsStore prefsStore) {
        this.url = url;
        this.serviceClient = serviceClient;
        this.context = context;
        this.serviceName = serviceName;
        this.prefsStore = prefsStore;
    }
}
