/*
 * Holds the outcome of one query: response code, headers, body, timing and values derived from
 * them. The response-code constructor parses at once: for 200, 304 and 503 it collapses the
 * headers to one value per name and derives expireTime and cacheTag (200, 304) or retryAfter
 * (503). It then sets status from the code and, for 200, from fields of a JSON body, filling
 * content or errorCode. The exception constructor records only the failure and duration; url,
 * startTime and endTime are left for the caller.
 */
package app.grs;

import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.StringUtils;

import java.nio.ByteBuffer;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import strings.StringDecoder;

public class QueryResult {
    public static final String TAG = StringDecoder.decode("");
    public long endTime;
    public long startTime;
    public String url;
    public int responseCode = 0;
    /**
     * Stays 2 for codes other than 200 and 304, for unparseable bodies and in the exception
     * constructor.
     */
    public int status = 2;
    public int errorCode;
    public String expireTime;
    public long retryAfter;
    public String cacheTag;
    public Map<String, List<String>> headers;
    public byte[] body;
    public long requestTime;
    public String content;
    public Exception exception;

    public QueryResult(int responseCode, Map<String, List<String>> headers, byte[] body, long requestTime) {
        // Replaced only when a 200 body yields a non-success status and carries the error-code
        // field.
        this.errorCode = 9001;
        this.expireTime = "";
        this.retryAfter = 0L;
        this.cacheTag = "";
        this.responseCode = responseCode;
        this.headers = headers;
        // ByteBuffer.wrap(...).array() returns the same array rather than a copy, and a null body
        // throws NullPointerException here.
        this.body = ByteBuffer.wrap(body).array();
        this.requestTime = requestTime;
        if (isOk() || isServiceUnavailable() || isNotModified()) {
            Map<String, String> map = new HashMap<>(16);
            if (this.headers != null && this.headers.size() > 0) {
                // Values are written in turn, so for a repeated header name only the last
                // survives, e.g. "a" then "b" leaves "b".
                for (Map.Entry<String, List<String>> entry : this.headers.entrySet()) {
                    String key = entry.getKey();
                    for (String value : entry.getValue()) {
                        map.put(key, value);
                    }
                }
            } else {
                Logger.v(TAG, StringDecoder.decode(""));
            }
            if (map.size() <= 0) {
                Logger.w(TAG, StringDecoder.decode(""));
            } else {
                if (isOk() || isNotModified()) {
                    parseExpireTime(map);
                    parseCacheTag(map);
                }
                if (isServiceUnavailable()) {
                    parseRetryAfter(map);
                }
            }
        }
        if (isNotModified()) {
            Logger.i(TAG, StringDecoder.decode(""));
            this.status = 1;
        } else if (isOk()) {
            try {
                JSONObject jSONObject = new JSONObject(StringUtils.byte2Str(this.body));
                // Stays -1 until a key decides it. If the first checked key exists, its int gives
                // 1 when equal to 1 and 2 otherwise; if not and the second key is missing, -1 is
                // kept and logged; otherwise that int gives 1 when 0 and 2 otherwise. E.g. first
                // key absent and second key 3 gives 2.
                int result = -1;
                if (jSONObject.has(StringDecoder.decode(""))) {
                    result = jSONObject.getInt(StringDecoder.decode("")) != 1 ? 2 : 1;
                } else if (!jSONObject.has(StringDecoder.decode(""))) {
                    Logger.e(TAG, StringDecoder.decode(""));
                } else {
                    result = jSONObject.getInt(StringDecoder.decode("")) != 0 ? 2 : 1;
                }
                // Any non-1 result, including -1, becomes 0 when this key is present, and 0 is
                // then handled like 1 when extracting content.
                if (result != 1 && jSONObject.has(StringDecoder.decode(""))) {
                    result = 0;
                }
                this.status = result;
                if (result == 1 || result == 0) {
                    this.content = jSONObject.has(StringDecoder.decode(""))
                            ? jSONObject.getJSONObject(StringDecoder.decode("")).toString() : "";
                    if (jSONObject.has(StringDecoder.decode(""))) {
                        jSONObject.getJSONObject(StringDecoder.decode("")).toString();
                    }
                } else {
                    // Results 2 and -1 land here; errorCode comes from the body or stays 9001.
                    this.errorCode = jSONObject.has(StringDecoder.decode(""))
                            ? jSONObject.getInt(StringDecoder.decode("")) : 9001;
                    if (jSONObject.has(StringDecoder.decode(""))) {
                        jSONObject.getString(StringDecoder.decode(""));
                    }
                }
            } catch (JSONException e2) {
                Object[] objArr2 = {StringUtils.anonymizeMessage(e2.getMessage())};
                Logger.w(TAG, StringDecoder.decode(""), objArr2);
                this.status = 2;
            }
        } else {
            // Any other code is a failure, 503 included; for 503 the retryAfter parsed above is
            // kept.
            Logger.i(TAG, StringDecoder.decode(""));
            this.status = 2;
        }
    }

    /**
     * cacheTag is set only from a non-empty header value; otherwise it keeps "" from the
     * constructor and only a log line is written.
     */
    public final void parseCacheTag(Map<String, String> map) {
        String message;
        if (map.containsKey(StringDecoder.decode(""))) {
            String str = map.get(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(str)) {
                Logger.i(TAG, StringDecoder.decode(""));
                this.cacheTag = str;
                return;
            }
            message = "";
        } else {
            message = "";
        }
        Logger.i(TAG, StringDecoder.decode(message));
    }

    /**
     * Finds a lifetime in seconds from one of two headers, then stores an absolute expiry in
     * milliseconds as a decimal string.
     */
    public final void parseExpireTime(Map<String, String> map) {
        long maxAge;
        if (map.containsKey(StringDecoder.decode(""))) {
            String str = map.get(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(str) && str.contains(StringDecoder.decode(""))) {
                maxAge = 0L;
                try {
                    // The number runs from 8 characters past the marker's position to the end of
                    // the value; a parse failure leaves maxAge 0, which the clamp below turns into
                    // one day.
                    maxAge = Long.parseLong(str.substring(str.indexOf(StringDecoder.decode("")) + 8));
                    Logger.v(TAG, StringDecoder.decode(""), Long.valueOf(maxAge));
                } catch (NumberFormatException e) {
                    Logger.w(TAG, StringDecoder.decode(""), e);
                }
            } else {
                maxAge = 0L;
            }
        } else if (map.containsKey(StringDecoder.decode(""))) {
            String str2 = map.get(StringDecoder.decode(""));
            Object[] objArr = {str2};
            Logger.v(TAG, StringDecoder.decode(""), objArr);
            // The expiry is measured against a second header's date when present, else against the
            // device's current time; e.g. a 2-hour gap gives 7200 seconds.
            DateFormat format = new SimpleDateFormat(StringDecoder.decode(""), Locale.ROOT);
            String dateValue = null;
            if (map.containsKey(StringDecoder.decode(""))) {
                dateValue = map.get(StringDecoder.decode(""));
            }
            try {
                Date expires = format.parse(str2);
                Date now = TextUtils.isEmpty(dateValue) ? new Date() : format.parse(dateValue);
                maxAge = (expires.getTime() - now.getTime()) / 1000L;
            } catch (ParseException e2) {
                Logger.w(TAG, StringDecoder.decode(""), e2);
                maxAge = 0L;
            }
        } else {
            Logger.i(TAG, StringDecoder.decode(""));
            maxAge = 0L;
        }
        // Values outside (0, 30 days] fall back to one day; result is in milliseconds
        long expireMillis = (maxAge <= 0L || maxAge > 2592000L ? 86400L : maxAge) * 1000L;
        Object[] objArr = {expireMillis};
        Logger.i(TAG, StringDecoder.decode(""), objArr);
        // E.g. maxAge 3,000,000 exceeds 2,592,000, so 86,400,000 ms is added to the current time.
        this.expireTime = String.valueOf(System.currentTimeMillis() + expireMillis);
    }

    /**
     * Header seconds times 1000; a missing, empty or unparseable value gives 0, e.g. "30" gives
     * 30000.
     */
    public final void parseRetryAfter(Map<String, String> map) {
        long j = 0;
        if (map.containsKey(StringDecoder.decode(""))) {
            String str2 = map.get(StringDecoder.decode(""));
            if (!TextUtils.isEmpty(str2)) {
                try {
                    j = Long.parseLong(str2);
                } catch (NumberFormatException e) {
                    Logger.w(TAG, StringDecoder.decode(""), e);
                    j = 0L;
                }
            }
        }
        long j2 = j * 1000L;
        Object[] objArr = {j2};
        Logger.v(TAG, StringDecoder.decode(""), objArr);
        this.retryAfter = j2;
    }

    /**
     * Headers and body stay null and responseCode stays 0, so isOk, isNotModified and
     * isServiceUnavailable all return false and status keeps 2.
     */
    public QueryResult(Exception e, long j) {
        this.errorCode = 9001;
        this.expireTime = "";
        this.retryAfter = 0L;
        this.cacheTag = "";
        this.exception = e;
        this.requestTime = j;
    }

    public boolean isNotModified() {
        return this.responseCode == 304;
    }

    public boolean isOk() {
        return this.responseCode == 200;
    }

    public boolean isServiceUnavailable() {
        return this.responseCode == 503;
    }
}
