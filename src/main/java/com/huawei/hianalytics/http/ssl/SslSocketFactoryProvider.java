/*
 * Builds a TLS socket factory whose only trust manager is a CompositeTrustManager made from the
 * context. It returns null if setup fails, so callers must handle null.
 */
package com.huawei.hianalytics.http.ssl;

import android.content.Context;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.SocketFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

// TLS socket factory that trusts the certificates of the bundled key store.
final class SslSocketFactoryProvider {
    private SslSocketFactoryProvider() {
    }

    static SocketFactory socketFactory(Context context) {
        try {
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered; null randomness takes the
            // platform default.
            sslContext.init(null, new TrustManager[]{new CompositeTrustManager(context)}, null);
            return sslContext.getSocketFactory();
        } catch (IOException | GeneralSecurityException e) {
            return null;
        }
    }
}
