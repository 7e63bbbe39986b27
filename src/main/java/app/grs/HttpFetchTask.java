/*
 * Runs one HTTPS request as a Callable and records the outcome in the inherited response field.
 * call opens a connection through HttpConnector, sets headers, connects and checks the connection,
 * reads the body only on status 200, and wraps the code, headers, body and duration in an
 * HttpResponse, or wraps the IOException instead. Either outcome gets the url and wall-clock start
 * and end times, is handed to serviceClient.handleResult when a client exists, and is returned.
 */
package app.grs;

import net.HttpConnector;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.IoUtils;
import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.network.grs.GrsBaseInfo;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.net.ssl.HttpsURLConnection;

import app.config.store.PrefsStore;
import strings.StringDecoder;

public class HttpFetchTask extends BaseRequest implements Callable {
    public static final String TAG = StringDecoder.decode("");

    public HttpFetchTask(String serviceName, int req, GrsServiceClient grsServiceClient, Context context,
                         String str, GrsBaseInfo grsBaseInfo, PrefsStore prefsStore2) {
        super(serviceName, req, grsServiceClient, context, str, grsBaseInfo, prefsStore2);
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        Logger.i(TAG, StringDecoder.decode(""));
        HttpsURLConnection connection = null;
        long jCurrentTimeMillis = 0;
        long j2;
        // Monotonic start for the duration, so a wall-clock change during the request affects
        // startTime and endTime but not requestTime.
        long j = SystemClock.elapsedRealtime();
        try {
            jCurrentTimeMillis = System.currentTimeMillis();
            connection = HttpConnector.openConnection(this.url, this.context, this.serviceName);
            // Returning null here skips handleResult and leaves the response field unchanged.
            if (connection == null) {
                Logger.w(TAG, StringDecoder.decode(""));
                return null;
            }
            connection.setRequestProperty(StringDecoder.decode(""), StringDecoder.decode(""));
            connection.setRequestMethod(StringDecoder.decode(""));
            connection.setDoOutput(true);
            connection.setDoInput(true);
            // Falls back to a fixed value when there is no client or its cacheKey is null or
            // empty.
            String headerValue = this.serviceClient != null ? this.serviceClient.cacheKey : "";
            String headerName = StringDecoder.decode("");
            if (TextUtils.isEmpty(headerValue)) {
                headerValue = StringDecoder.decode("");
            }
            connection.setRequestProperty(headerName, headerValue);
            connection.connect();
            // An IOException thrown while checking skips reading the response and takes the error
            // path below.
            HttpConnector.checkConnection(connection, this.prefsStore.getValue(StringDecoder.decode(""), ""));
            int response = connection.getResponseCode();
            byte[] byteArray = null;
            if (response == 200) {
                InputStream stream = null;
                try {
                    stream = connection.getInputStream();
                    byteArray = IoUtils.toByteArray(stream);
                } finally {
                    IoUtils.closeSecure(stream);
                }
            }
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            connection.disconnect();
            long jElapsedRealtime = SystemClock.elapsedRealtime();
            j2 = System.currentTimeMillis();
            // QueryResult wraps the body with ByteBuffer.wrap, which throws on null, so every
            // non-200 response gets an empty array instead.
            if (byteArray == null) {
                byteArray = new byte[0];
            }
            // Duration is the monotonic difference, e.g. a start of 10,000 and an end of 10,350
            // give 350 ms.
            this.response = new HttpResponse(response, headerFields, byteArray, jElapsedRealtime - j);
        } catch (IOException e2) {
            long jElapsedRealtime2 = SystemClock.elapsedRealtime();
            j2 = System.currentTimeMillis();
            Logger.w(TAG, StringDecoder.decode(""), e2);
            this.response = new HttpResponse(e2, jElapsedRealtime2 - j);
        } finally {
            // Also runs after the success path's own disconnect; any failure here is only logged,
            // so the response already built is still returned.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (RuntimeException e4) {
                    Logger.w(TAG, StringDecoder.decode(""));
                } catch (Throwable th) {
                    Logger.w(TAG, StringDecoder.decode(""));
                }
            }
        }
        QueryResult queryResult = this.response;
        queryResult.url = this.url;
        queryResult.startTime = jCurrentTimeMillis;
        queryResult.endTime = j2;
        if (this.serviceClient != null) {
            this.serviceClient.handleResult(this.response);
        }
        return this.response;
    }
}
