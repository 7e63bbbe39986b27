/*
 * Sends a byte body to a URL over HttpURLConnection and wraps the status code and body text in an
 * HttpResponse. post opens the connection through openConnection2, which sets the method,
 * 15-second timeouts, fixed headers and caller headers. For HTTPS, applySslSettings first installs
 * the socket factory from SslSocketFactoryProvider and a strict hostname verifier. post then
 * writes the body, reads the status and gets the body text from readResponse. Caught failures are
 * not rethrown: they map to negative codes, or to the known status with an empty body.
 */
package com.huawei.hianalytics.http.ssl;

import android.text.TextUtils;

import com.huawei.hianalytics.util.IoUtils2;
import com.huawei.hianalytics.core.common.log.Logger2;
import com.huawei.hianalytics.mn.mn.ContextHolder2;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.UnknownHostException;
import java.util.Map;

import javax.net.SocketFactory;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocketFactory;

import strings.StringDecoder;

import org.apache.http.conn.ssl.StrictHostnameVerifier;

public abstract class HttpRequester {

    /**
     * post with the default request method
     *
     * @param urlString urlString
     * @param bytes     bytes
     * @param headMap   headMap
     * @return HttpResponse
     */
    public static HttpResponse post(String urlString, byte[] bytes, Map<String, String> headMap) {
        return post(urlString, bytes, headMap, StringDecoder.decode(""));
    }

    /**
     * Result codes: -100 for an empty URL, and -101 when no connection is made or SSL setup fails.
     * -102 means an I/O or security error happened before getResponseCode returned; once the
     * status is known, later errors keep it. For example, a ConnectException while writing the
     * body returns -102 with "".
     */
    public static HttpResponse post(String urlString, byte[] bytes, Map<String, String> headMap, String requestMethod) {
        if (TextUtils.isEmpty(urlString)) {
            return new HttpResponse(-100, "");
        }
        HttpURLConnection connection = null;
        BufferedOutputStream bufo = null;
        OutputStream transOut = null;
        // Sentinel kept until getResponseCode succeeds, so the catch blocks can tell failures
        // before the status from failures after it.
        int responseCode = -102;
        try {
            // The length header is set from bytes.length, so the whole array must be written
            // below.
            connection = openConnection2(urlString, bytes.length, headMap, requestMethod);
            if (connection == null) {
                return new HttpResponse(-101, "");
            }
            transOut = connection.getOutputStream();
            bufo = new BufferedOutputStream(transOut);
            bufo.write(bytes);
            bufo.flush();
            // getResponseCode completes the request and reads the status line, so it must come
            // after flush for the body to be sent first.
            responseCode = connection.getResponseCode();
            String response = readResponse(connection);
            return new HttpResponse(responseCode, response);
        } catch (SslConfigException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResponse(-101, "");
        } catch (SecurityException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResponse(responseCode, "");
        } catch (SSLPeerUnverifiedException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResponse(responseCode, "");
        } catch (SSLHandshakeException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResponse(responseCode, "");
        } catch (ConnectException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResponse(responseCode, "");
        } catch (UnknownHostException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResponse(responseCode, "");
        } catch (IOException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return new HttpResponse(responseCode, "");
        } finally {
            IoUtils2.closeQuietly(bufo);
            IoUtils2.closeQuietly(transOut);
            if (connection != null) {
                IoUtils2.disconnect(connection);
            }
        }
    }

    /**
     * Returns null only for an empty URL; a malformed URL throws MalformedURLException, an
     * IOException that post catches. SSL settings are applied before the method and headers are
     * set.
     */
    private static HttpURLConnection openConnection2(String urlString, int length, Map<String, String> headMap, String requestMethod) throws SslConfigException, IOException {
        if (TextUtils.isEmpty(urlString)) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return null;
        }
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        applySslSettings(connection);

        connection.setRequestMethod(requestMethod);
        // Both values are in milliseconds, giving 15 seconds to connect and 15 seconds per read.
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        connection.setDoOutput(true);

        // The middle fixed header carries the body length. Caller headers are applied after these
        // three, so a caller key equal to one of them replaces its value.
        connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
        connection.setRequestProperty(StringDecoder.decode(""), String.valueOf(length));
        connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
        if (headMap != null && headMap.size() > 0) {
            for (Map.Entry<String, String> entry: headMap.entrySet()) {
                String key = entry.getKey();
                // Entries with a null or empty key are skipped, and their values are dropped.
                if (key == null || TextUtils.isEmpty(key)) {
                    continue;
                }
                connection.setRequestProperty(key, entry.getValue());
            }
        }
        return connection;
    }

    /**
     * Plain HTTP connections are left unchanged. For HTTPS, a null or non-SSL factory aborts with
     * SslConfigException, which post turns into -101.
     */
    private static void applySslSettings(HttpURLConnection connection) throws SslConfigException {
        if (connection instanceof HttpsURLConnection) {
            HttpsURLConnection httpsConnection = (HttpsURLConnection) connection;

            SocketFactory socketFactory = SslSocketFactoryProvider.socketFactory(ContextHolder2.getContext());
            if (socketFactory == null || !(socketFactory instanceof SSLSocketFactory)) {
                throw new SslConfigException(StringDecoder.decode(""));
            }
            httpsConnection.setSSLSocketFactory((SSLSocketFactory) socketFactory);
            // The strict verifier requires the certificate's host name to match the requested
            // host, and a wildcard covers one label only: *.a.com matches x.a.com but not
            // y.x.a.com.
            httpsConnection.setHostnameVerifier(new StrictHostnameVerifier());
        }
    }

    /**
     * getInputStream throws for error statuses; the status is then logged and "" is returned, so
     * post still reports the real status with an empty body.
     */
    private static String readResponse(HttpURLConnection connection) throws IOException {
        InputStream transIn = null;
        try {
            transIn = connection.getInputStream();
            return IoUtils2.readStream(transIn);
        } catch (IOException e) {
            int responseCode = connection.getResponseCode();
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode("").concat(String.valueOf(responseCode)));
        } finally {
            IoUtils2.closeQuietly(transIn);
        }
        return "";
    }

    /**
     * Checked exception thrown by applySslSettings when HTTPS cannot be configured.
     */
    public static class SslConfigException extends Exception {
        public SslConfigException(String msg) {
            super(msg);
        }
    }
}
