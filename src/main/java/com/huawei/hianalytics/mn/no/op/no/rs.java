/*
 * op builds this part's JSON object and may throw JSONException.
 */
package com.huawei.hianalytics.mn.no.op.no;

import org.json.JSONException;
import org.json.JSONObject;

// A part of an analytics report that is written as JSON.
public interface rs {
    JSONObject op() throws JSONException;
}
