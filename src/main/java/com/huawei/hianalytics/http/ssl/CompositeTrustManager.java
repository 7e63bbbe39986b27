/*
 * Builds an X509 trust manager from a key store loaded out of the app's assets, then hands
 * certificate checks to it. The constructor loads the asset stream into a KeyStore, initialises a
 * TrustManagerFactory with it, and keeps the X509TrustManagers the factory returns. If none are
 * found, construction fails with CertificateException. Client and server checks go to the first
 * kept manager, while getAcceptedIssuers merges the issuers of all kept managers.
 */
package com.huawei.hianalytics.http.ssl;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.huawei.hianalytics.util.IoUtils2;
import com.huawei.hianalytics.core.common.log.Logger2;

import strings.StringDecoder;

public class CompositeTrustManager implements X509TrustManager {

    /**
     * Filled only by the constructor, in the order of the factory's array, so index 0 is the
     * manager that performs every check.
     */
    public List<X509TrustManager> trustManagers = new ArrayList<>();

    /**
     * A null context is rejected before any stream is opened; once opened, the asset stream is
     * closed in the finally block whether loading succeeds or throws.
     */
    public CompositeTrustManager(Context context) throws IOException, KeyStoreException, NoSuchAlgorithmException, CertificateException {
        if (context == null) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        InputStream is = null;
        try {
            TrustManagerFactory tmFactory = TrustManagerFactory.getInstance(StringDecoder.decode(""));
            KeyStore keyStore = KeyStore.getInstance(StringDecoder.decode(""));

            // key store bundled in the app assets
            is = context.getAssets().open(StringDecoder.decode(""));
            is.reset();

            keyStore.load(is, "".toCharArray());
            tmFactory.init(keyStore);
            TrustManager[] tms = tmFactory.getTrustManagers();

            // Managers that are not X509TrustManager are skipped, because only that type can be
            // stored in the list.
            for (int i = 0; i < tms.length; i++) {
                if (tms[i] instanceof X509TrustManager) {
                    this.trustManagers.add((X509TrustManager) tms[i]);
                }
            }
            if (this.trustManagers.isEmpty()) {
                throw new CertificateException(StringDecoder.decode(""));
            }
        } finally {
            IoUtils2.closeQuietly(is);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        // Throws a CertificateException instead of letting get(0) raise IndexOutOfBoundsException
        // on an empty list.
        if (this.trustManagers.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        this.trustManagers.get(0).checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        if (this.trustManagers.isEmpty()) {
            throw new CertificateException(StringDecoder.decode(""));
        }
        this.trustManagers.get(0).checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        // Any exception from a delegate is logged and yields an empty array instead of
        // propagating; for example, managers with 3 and 2 issuers give a 5-entry array in list
        // order.
        try {
            List<X509Certificate> list = new ArrayList<X509Certificate>();
            for (X509TrustManager tm: this.trustManagers) {
                list.addAll(Arrays.asList(tm.getAcceptedIssuers()));
            }
            return list.toArray(new X509Certificate[list.size()]);
        } catch (Exception e) {
            Logger2.warn(StringDecoder.decode(""), (new StringBuilder(StringDecoder.decode(""))).append(e.
                    getMessage()).toString());
            return new X509Certificate[0];
        }
    }
}
