/*
 * Reads stored JSON arrays of event records and turns each array into a list of pq objects keyed
 * by its storage key. The public three-argument mn chooses between reading one derived key or
 * reading whole stores, reads two stores the same way, and merges the two results. When whole
 * stores are read, entries whose key is not in an allowed set are removed before parsing. Values
 * that are missing, empty or not valid JSON arrays produce no entry at all, so callers see an
 * empty map rather than empty lists.
 */
package com.huawei.hianalytics.mn.no.pq;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import strings.StringDecoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class qr {
    /**
     * Returns null only for a null context; the three-argument mn passes this result straight into
     * the merge, which calls size() on it, so callers on that path need a non-null context.
     */
    public static Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> mn(Context context, String fileName) {
        if (context == null) {
            return null;
        } else {
            Map stored = com.huawei.hianalytics.mn.no.uv.mn.no(context, fileName);
            // Filtering happens in place on the map just read and before parsing, so disallowed
            // keys are never parsed.
            mn(stored);
            return no(stored);
        }
    }

    public static Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> mn(Context context, String tag, String type) {
        Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> first;
        Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> second;
        // A non-empty tag with a type other than the decoded constant reads a single key derived
        // from tag and type from each store; otherwise both stores are read in full.
        if (!StringDecoder.decode("").equals(type) && !TextUtils.isEmpty(tag)) {
            String key = com.huawei.hianalytics.mn.no.b.qr.mn(tag, type);
            first = no(context, StringDecoder.decode(""), key);
            second = no(context, StringDecoder.decode(""), key);
        } else {
            com.huawei.hianalytics.mn.no.qr.mn.no(StringDecoder.decode(""),
                StringDecoder.decode(""));
            first = mn(context, StringDecoder.decode(""));
            second = mn(context, StringDecoder.decode(""));
        }

        return mn(first, second);
    }

    /**
     * When either map is empty, the other map is returned as it is, not as a copy. Otherwise only
     * the keys of first are walked, and each list from first is extended in place with second's
     * list for that key. For example, first {a:[e1]} and second {a:[e2], b:[e3]} give {a:[e1,
     * e2]}; key b exists only in second and is not carried over.
     */
    private static Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> mn(Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> first,
            Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> second) {
        if (first.size() == 0 && second.size() == 0) {
            return new HashMap<>();
        } else if (first.size() == 0) {
            return second;
        } else if (second.size() == 0) {
            return first;
        } else {
            HashMap<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> merged = new HashMap<>();

            for (Map.Entry<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> entry : first.entrySet()) {
                String key = entry.getKey();
                List<com.huawei.hianalytics.mn.no.op.no.pq> events = entry.getValue();
                events.addAll(second.get(key));
                merged.put(key, events);
            }

            return merged;
        }
    }

    /**
     * Puts key into target only when json holds a non-empty array. An empty string, text that is
     * not a JSON array, or [] leaves target without the key. Elements that fail to parse are
     * skipped while the rest are kept: with three elements of which the second is not an object,
     * the list has two events.
     */
    private static void mn(String key, String json, Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> target) {
        ArrayList<com.huawei.hianalytics.mn.no.op.no.pq> events = new ArrayList<>();
        if (TextUtils.isEmpty(json)) {
            return;
        }

        JSONArray array;
        try {
            array = new JSONArray(json);
        } catch (JSONException e) {
            com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""),
                StringDecoder.decode(""));
            return;
        }

        if (array.length() == 0) {
            return;
        }

        for (int i = 0; i < array.length(); ++i) {
            com.huawei.hianalytics.mn.no.op.no.pq event = new com.huawei.hianalytics.mn.no.op.no.pq();

            try {
                JSONObject item = array.getJSONObject(i);
                event.mn(item);
                events.add(event);
            } catch (JSONException e) {
                com.huawei.hianalytics.mn.no.qr.mn.op(StringDecoder.decode(""),
                    StringDecoder.decode(""));
            }
        }

        target.put(key, events);
    }

    /**
     * Removes, through the iterator, every entry whose key is outside the allowed set; the
     * iterator's remove avoids a ConcurrentModificationException and changes the caller's map.
     */
    private static void mn(Map<String, ?> map) {
        Iterator iterator = map.entrySet().iterator();
        Set<String> allowedKeys = com.huawei.hianalytics.mn.no.b.qr.mn(com.huawei.hianalytics.mn.mn.no.mn());

        while (iterator.hasNext()) {
            if (!allowedKeys.contains(((Map.Entry) iterator.next()).getKey())) {
                iterator.remove();
            }
        }

    }

    public static Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> no(Context context, String fileName, String key) {
        // The empty default means a missing key reaches the parser as an empty string, which
        // yields an empty result map.
        String json = com.huawei.hianalytics.mn.no.uv.mn.no(context, fileName, key, "");
        HashMap<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> result = new HashMap<>();
        mn(key, json, result);
        return result;
    }

    private static Map<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> no(Map<String, ?> map) {
        HashMap<String, List<com.huawei.hianalytics.mn.no.op.no.pq>> result = new HashMap<>();

        for (Map.Entry<String, ?> entry : map.entrySet()) {
            String key = entry.getKey();
            // Only String values are parsed; entries of any other type are skipped silently.
            if (entry.getValue() instanceof String) {
                mn(key, (String) entry.getValue(), result);
            }
        }

        return result;
    }
}
