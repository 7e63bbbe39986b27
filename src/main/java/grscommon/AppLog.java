/*
 * Keeps a JSON array of request strings as text and adds a new string only when no equal entry
 * already exists.
 */
package grscommon;

import org.json.JSONArray;
import org.json.JSONException;

// The stored list of route request parameters, with one more request merged in.
public final class AppLog {
    private AppLog() {
    }

    public static String update(String stored, String params) throws JSONException {
        JSONArray requests = stored == null || stored.isEmpty() ? new JSONArray() : new JSONArray(stored);
        for (int i = 0; i < requests.length(); i++) {
            // A duplicate returns the same array text unchanged, so each string is stored at most
            // once; params must be non-null.
            if (params.equals(requests.getString(i))) {
                return requests.toString();
            }
        }
        return requests.put(params).toString();
    }
}
