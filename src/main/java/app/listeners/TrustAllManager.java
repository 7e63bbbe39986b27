/*
 * X509TrustManager that passes client and server chain checks to the first X509TrustManager
 * produced by the platform's default TrustManagerFactory. If no such manager can be obtained,
 * every check fails with a CertificateException.
 */
package app.listeners;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class TrustAllManager implements X509TrustManager {
        // Certificate chains are validated against the platform's default trust store
        private final X509TrustManager platformTrustManager = findPlatformTrustManager();

        /**
         * Initialising with a null KeyStore makes the factory use the system default key store. A
         * GeneralSecurityException and the lack of any X509TrustManager both yield null.
         */
        private static X509TrustManager findPlatformTrustManager() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        return (X509TrustManager) manager;
                    }
                }
            } catch (GeneralSecurityException e) {
                return null;
            }
            return null;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            if (platformTrustManager == null) {
                throw new CertificateException("No default trust manager available");
            }
            platformTrustManager.checkClientTrusted(chain, authType);
        }

        /**
         * Returns a new empty array on each call instead of the delegate's issuer list.
         */
        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return new X509Certificate[0];
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // Checked on every call because the field is set once at construction and may be null;
            // checkClientTrusted has the same guard.
            if (platformTrustManager == null) {
                throw new CertificateException("No default trust manager available");
            }
            platformTrustManager.checkServerTrusted(chain, authType);
        }
    }
