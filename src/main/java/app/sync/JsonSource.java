/*
 * Serialization contract; toJson may throw JSONException, which callers must handle.
 */
package app.sync;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonSource {
    JSONObject toJson() throws JSONException;
}
