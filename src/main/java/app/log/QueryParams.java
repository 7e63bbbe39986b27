/*
 * Sorted map of parameters rendered as one string. Keys appear in ascending order, each followed
 * by a decoded string, its value and a second decoded string.
 */
package app.log;

import paths.PathBuilder;

import java.util.Map;
import java.util.TreeMap;

import strings.StringDecoder;

public class QueryParams extends TreeMap<String, Object> {

    public String toQueryString() {
        if (this.entrySet().isEmpty()) {
            // An empty map gives an empty string.
            return "";
        } else {
            String urlParams = "";
            for (Map.Entry<String, Object> ent : this.entrySet()) {
                urlParams = PathBuilder.newBuilder(urlParams).append(ent.getKey()).append(StringDecoder.decode("Tg==")).append(ent.getValue()).append(StringDecoder.decode("VQ==")).toString();
            }

            // Drops one final character when the result ends with the trailing decoded string.
            if (urlParams.endsWith(StringDecoder.decode("VQ=="))) {
                urlParams = urlParams.substring(0, urlParams.length() - 1);
            }

            return urlParams;
        }
    }

    /**
     * Compares the string forms, so any object whose toString matches counts as equal.
     */
    public boolean equals(Object obj) {
        return this.toString().equals(obj.toString());
    }
}
