/*
 * Appends one event to the cached JSON array for its tag and app id. For a tag that passes
 * ConfigChecker, the constructor takes a session id and a new-session flag from the session
 * CipherManager returns for the timestamp. run refuses the event when the cache file is over the
 * total limit. Otherwise it builds a pq row, converts it to JSON, appends it to the stored array,
 * writes the array back, and triggers a report once the text passes the per-tag limit.
 */
package com.huawei.hianalytics.mn.no.a.upload;

import android.content.Context;

import com.huawei.hianalytics.mn.mn.ConfigAccessor;
import com.huawei.hianalytics.mn.mn.ConfigChecker;
import com.huawei.hianalytics.mn.mn.ContextHolder2;
import com.huawei.hianalytics.mn.no.a.mn.EventReporter;
import com.huawei.hianalytics.core.internal.log.Logger2;
import com.huawei.hianalytics.mn.no.session.CipherManager;
import com.huawei.hianalytics.mn.no.session.SessionManager;
import com.huawei.hianalytics.mn.no.uv.CacheStore;
import com.huawei.hianalytics.thread.Task;
import com.huawei.hianalytics.util.LimitChecker;
import com.huawei.hianalytics.util.StringHelper;

import com.huawei.hianalytics.mn.no.op.no.pq;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class EventRecordTask implements Task {
    private Context context = ContextHolder2.getContext();

    private String eventName;

    private JSONObject eventJson;

    private String tag;

    private String appId;

    private String timestamp;

    private String sessionId;

    private Boolean success;

    public EventRecordTask(String name, JSONObject json, String tag, String appId, long timestamp) {
        this.eventName = name;
        this.eventJson = json;
        this.tag = tag;
        this.appId = appId;
        // Stored as text for the row, while the numeric value is what selects the session.
        this.timestamp = String.valueOf(timestamp);
        // For a tag failing this check, sessionId and success stay null and the row carries null
        // session fields.
        if (ConfigChecker.isValidTag(tag, StringDecoder.decode(""))) {
            SessionManager sessionManager = CipherManager.getInstance().getSession(tag, timestamp);
            this.sessionId = sessionManager.getSessionId();
            this.success = sessionManager.isNewSession();
        }
    }

    @Override
    public void run() {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
        int maxCacheSizeInMb = ContextHolder2.getTotalSizeLimitMb();
        // Read before the write and later compared against the array length as a limit times 1024;
        // a limit of 64 allows 65536 characters.
        int maxCacheSizeInKb = ConfigAccessor.getLimit(this.tag, this.appId);
        if (LimitChecker.isFileTooLarge(this.context, StringDecoder.decode(""), maxCacheSizeInMb * 1048576)) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            EventReporter.getInstance().onTimedEventEnd("", StringDecoder.decode(""));
            return;
        }
        pq row = new pq();
        row.no(this.eventName);
        row.op(this.eventJson.toString());
        row.mn(this.appId);
        row.pq(this.timestamp);
        row.qr(this.sessionId);
        row.rs((this.success == null) ? null : String.valueOf(this.success));
        JSONObject rowEncrypted;
        try {
            rowEncrypted = row.pq();
        } catch (JSONException exception) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return;
        }
        String cacheEventId = StringHelper.appendSuffix(this.tag, this.appId);
        String cachedJsonStr = CacheStore.read(this.context, StringDecoder.decode(""), cacheEventId, "");
        JSONArray cacheJsonArray;
        try {
            // Text that fails to parse as a JSON array starts a new empty array, so the write
            // below replaces that content with just this row.
            cacheJsonArray = new JSONArray(cachedJsonStr);
        } catch (JSONException exception) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            cacheJsonArray = new JSONArray();
        }
        cacheJsonArray.put(rowEncrypted);
        CacheStore.write(this.context, StringDecoder.decode(""), cacheEventId, cacheJsonArray.toString());
        // a cache above the configured limit is reported right away
        if (cacheJsonArray.toString().length() > maxCacheSizeInKb * 1024)
            EventReporter.getInstance().onTimedEventEnd(this.tag, this.appId);
    }
}
