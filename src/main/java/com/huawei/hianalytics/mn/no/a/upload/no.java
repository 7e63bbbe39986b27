/*
 * Passes event id, value, tag, type and timestamp unchanged to EventRecordTask.
 */
package com.huawei.hianalytics.mn.no.a.upload;

import org.json.JSONObject;

// The event record task under its short name.
public class no extends EventRecordTask {

    public no(String eventId, JSONObject value, String tag, String type, long timestamp) {
        super(eventId, value, tag, type, timestamp);
    }
}
