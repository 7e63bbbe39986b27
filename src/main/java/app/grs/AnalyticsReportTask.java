/*
 * Builds one analytics event from a batch of HTTP responses and hands it to HianalyticsHelper. One
 * response fills the main fields of the event, and every other response is turned into a JSON
 * object and appended to the supplied array. That array is attached as a single string field only
 * when it is non-empty. Running the task changes the caller's events list, because the chosen
 * response is removed from it.
 */
package app.grs;

import analytics.AppLog;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.hianalytics.HianalyticsBaseData;
import com.huawei.hms.framework.common.hianalytics.HianalyticsHelper;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

import model.EventData;

import strings.StringDecoder;

public final class AnalyticsReportTask implements Runnable {
    /**
     * Holds HttpResponse objects, which run casts each element to; after run, it keeps only the
     * responses that were not chosen for the main fields.
     */
    public final ArrayList events;
    /**
     * The caller may pass entries already in this array; run appends to them and never clears it.
     */
    public final JSONArray jsonEvents;
    public final long timestamp;

    public AnalyticsReportTask(long timestamp, ArrayList events, JSONArray jsonEvents) {
        this.timestamp = timestamp;
        this.events = events;
        this.jsonEvents = jsonEvents;
    }

    @Override // java.lang.Runnable
    public void run() {
        HianalyticsBaseData eventData = new EventData();
        eventData.put(StringDecoder.decode(""), this.timestamp);
        boolean found = false;
        Iterator it = this.events.iterator();
        // report the first successful or not-modified response in the main event
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            HttpResponse response = (HttpResponse) it.next();
            if (response.isOk() || response.isNotModified()) {
                eventData.put(AppLog.toEventMap(response));
                // Removing the chosen response here keeps it out of the JSON array built below, so
                // it is not reported twice.
                it.remove();
                found = true;
                break;
            }
        }
        // When no response succeeded, the last one stands for the batch. For example, with three
        // failed responses, the third fills the main fields and the first two go into the array.
        // An empty list adds no response fields at all.
        if (!found && this.events.size() > 0) {
            HttpResponse last = (HttpResponse) this.events.get(this.events.size() - 1);
            eventData.put(AppLog.toEventMap(last));
            this.events.remove(last);
        }
        if (this.events.size() > 0) {
            Iterator it3 = this.events.iterator();
            while (it3.hasNext()) {
                this.jsonEvents.put(new JSONObject(AppLog.toEventMap((HttpResponse) it3.next())));
            }
        }
        // The array can also be non-empty from entries the caller put there, even when no
        // responses are left.
        if (this.jsonEvents.length() > 0) {
            eventData.put(StringDecoder.decode(""), this.jsonEvents.toString());
        }
        Logger.d(StringDecoder.decode(""), StringDecoder.decode(""), new JSONObject(eventData.get()));
        HianalyticsHelper.getInstance().onEvent(eventData.get(), StringDecoder.decode(""));
    }
}
