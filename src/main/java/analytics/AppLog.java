/*
 * Turns one HttpResponse into an insertion-ordered string map of its URL, response code and
 * elapsed time, each key coming from StringDecoder.
 */
package analytics;

import java.util.LinkedHashMap;
import java.util.Map;

import app.grs.HttpResponse;

import strings.StringDecoder;

// The analytics fields of one route server answer (their names are hidden).
public final class AppLog {
    private AppLog() {
    }

    public static Map<String, String> toEventMap(HttpResponse response) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put(StringDecoder.decode(""), response.url);
        fields.put(StringDecoder.decode(""), String.valueOf(response.responseCode));
        // Elapsed time is endTime minus startTime, so a start of 1000 and an end of 1250 give
        // "250".
        fields.put(StringDecoder.decode(""), String.valueOf(response.endTime - response.startTime));
        return fields;
    }
}
