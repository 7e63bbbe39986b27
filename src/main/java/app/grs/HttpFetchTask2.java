/*
 * Performs one HTTPS request for a URL through HttpConnector and records the outcome as an
 * HttpResponse in the inherited response field, then passes it to the service client. The record
 * holds the status, headers, body and elapsed time, or the IOException together with the elapsed
 * time when the request fails. When no connection can be opened, call returns null without
 * recording a result or notifying the client.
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

import strings.StringDecoder;

public class HttpFetchTask2 extends BaseRequest implements Callable {
    public static final String logTag = StringDecoder.decode("");

    /**
     * Passes null as the last BaseRequest argument.
     */
    public HttpFetchTask2(String uri, int i, GrsServiceClient client, Context context, String name, GrsBaseInfo grsBaseInfo) {
        super(uri, i, client, context, name, grsBaseInfo, null);
    }

    @Override // java.util.concurrent.Callable
    public Object call() {
        HttpsURLConnection connection = null;
        byte[] body = null;
        // wall-clock start and end of the request
        long startTime = 0;
        long endTime;
        long elapsedStart = 0;
        Logger.i(logTag, StringDecoder.decode(""));
        try {
            elapsedStart = SystemClock.elapsedRealtime();
            startTime = System.currentTimeMillis();
            connection = HttpConnector.openConnection(this.url, this.context, this.serviceName);
            if (connection == null) {
                Logger.w(logTag, StringDecoder.decode(""));
                // Returning here skips handleResult, so the client hears nothing about this
                // attempt; the finally block has no connection to close.
                return null;
            }
            connection.setRequestMethod(StringDecoder.decode(""));
            GrsServiceClient client = this.serviceClient;
            String headerValue = client != null ? client.cacheKey : "";
            String headerName = StringDecoder.decode("");
            // fall back to a default value when the client has no cache key
            if (TextUtils.isEmpty(headerValue)) {
                headerValue = StringDecoder.decode("");
            }
            connection.setRequestProperty(headerName, headerValue);
            connection.connect();
            InputStream inputStream = null;
            int responseCode = connection.getResponseCode();
            // The body is read only for status 200; any other status, such as 304, keeps an empty
            // body.
            if (responseCode == 200) {
                try {
                    inputStream = connection.getInputStream();
                    body = IoUtils.toByteArray(inputStream);
                } finally {
                    IoUtils.closeSecure(inputStream);
                }
            }
            Map<String, List<String>> headerFields = connection.getHeaderFields();
            // The finally block disconnects again on every path that opened a connection; any
            // exception from that second call is only logged.
            connection.disconnect();
            long elapsedEnd = SystemClock.elapsedRealtime();
            endTime = System.currentTimeMillis();
            // An empty array instead of null means a non-200 response still gets a body object.
            if (body == null) {
                body = new byte[0];
            }
            // Duration comes from the monotonic clock, so wall-clock changes do not skew it. For
            // example, an elapsed start of 1000 and end of 1350 gives 350 ms.
            this.response = new HttpResponse(responseCode, headerFields, body, elapsedEnd - elapsedStart);
        } catch (IOException e) {
            long elapsedEnd = SystemClock.elapsedRealtime();
            endTime = System.currentTimeMillis();
            Logger.w(logTag, StringDecoder.decode(""), e);
            // Only IOException is turned into a failed response; other exceptions leave call after
            // the finally block runs.
            this.response = new HttpResponse(e, elapsedEnd - elapsedStart);
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (RuntimeException e) {
                    Logger.w(logTag, StringDecoder.decode(""));
                } catch (Throwable t) {
                    Logger.w(logTag, StringDecoder.decode(""));
                }
            }
        }
        // These fields are set after both branches, so success and failure records alike carry the
        // URL and the wall-clock times.
        this.response.url = this.url;
        this.response.startTime = startTime;
        this.response.endTime = endTime;
        GrsServiceClient client = this.serviceClient;
        if (client != null) {
            // The client receives the result before it is returned; with a null client it is only
            // returned.
            client.handleResult(this.response);
        }
        return this.response;
    }
}
