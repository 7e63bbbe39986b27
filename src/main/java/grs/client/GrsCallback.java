/*
 * Callback interface that receives either an HTTP response result or an error.
 */
package grs.client;

import app.grs.HttpResponse;

public interface GrsCallback {
    void onResult(final HttpResponse result);
    void onError();
}
