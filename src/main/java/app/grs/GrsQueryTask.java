/*
 * Runs one service-address lookup through a GrsServiceClient on a caller-supplied executor and
 * returns the chosen HttpResponse, or null. It first queries the client's plain URLs. A 404 or 401
 * triggers one retry against the client's app-specific URLs when an app name is known. Afterwards
 * it may hand a snapshot of the client's collected results and report data to a background
 * analytics task, then empties the client's result list.
 */
package app.grs;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import app.config.store.PrefsStore;

import strings.StringDecoder;

import org.json.JSONArray;

public class GrsQueryTask implements Callable
{

    public final ExecutorService executor;
    public final GrsServiceClient client;
    public final String requestParam;
    public final PrefsStore listener;

    public GrsQueryTask(GrsServiceClient grsserviceclient, ExecutorService executorservice, String s, PrefsStore grslistener)
    {
        client = grsserviceclient;
        executor = executorservice;
        requestParam = s;
        listener = grslistener;
    }

    @Override
    public Object call() {

        int statusCode;
        Object apiEndPoints;
        long delta;
        ArrayList<HttpResponse> resultsCopy;

        long startTime = SystemClock.elapsedRealtime();
        HttpResponse response = client.queryUrls(executor, client.urls, requestParam, listener);

        // A missing response is logged as status 0, which never matches the retry codes below.
        if (response == null) {
            statusCode = 0;
        } else {
            statusCode = response.responseCode;
        }

        String tag = GrsServiceClient.TAG;
        Object[] params = new Object[1];
        params[0] = statusCode;
        String tagz = StringDecoder.decode("");

        Logger.v(tag, tagz, params);

        // On 404/401 retry once against the app-specific urls
        if (statusCode == 404 || statusCode == 401) {
            // The client constructor adds no app URLs in this case, so the task returns null; this
            // early return also skips the analytics report and leaves client.results uncleared.
            if (TextUtils.isEmpty(client.getOverrideAppName()) && TextUtils.isEmpty(client.baseInfo.getAppName())) {
                String tagz4 = StringDecoder.decode("");
                Logger.i(tag, tagz4);
                return null;
            }

            // Futures from the first pass are dropped so that queryUrls' second wait loop only
            // sees the app-URL requests.
            Map<String, Future<HttpResponse>> pendingRequests = client.pendingRequests;
            pendingRequests.clear();

            String tagz5 = StringDecoder.decode("");
            Logger.i(tag, tagz5);
            apiEndPoints = client.appUrls;
            response = client.queryUrls(executor, (List<String>) apiEndPoints, requestParam, listener);
        }

        delta = SystemClock.elapsedRealtime() - startTime;
        // The list is copied because the report runs later on another executor while
        // client.results is cleared just below.
        resultsCopy = new ArrayList<>(client.results);
        apiEndPoints = client.reportData;

        Context context = client.context;

        int size = resultsCopy.size();
        if (context != null && size > 0) {
            HianalyticsHelper helper1 = HianalyticsHelper.getInstance();
            boolean isEnableReport = helper1.isEnableReportNoSeed(context);

            if (isEnableReport) {
                helper1 = HianalyticsHelper.getInstance();
                ExecutorService reportExecutor = helper1.getReportExecutor();

                reportExecutor.submit(new AnalyticsReportTask(delta, resultsCopy, (JSONArray) apiEndPoints));
            }
        }

        // Clearing here keeps one call's responses out of the next call's report.
        List<HttpResponse> results = client.results;
        results.clear();

        return response;
    }
}
