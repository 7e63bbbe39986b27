/*
 * Pairs a tag with a message; toString wraps them between decoded labels, single quotes and a
 * closing brace.
 */
package app.log;

import strings.StringDecoder;

public class LogEntry {
    public String tag;
    public String message;

    public LogEntry(String tag, String message) {
        this.tag = tag;
        this.message = message;
    }

    public LogEntry(String tag, QueryParams params) {
        this.tag = tag;
        // A null params gives an empty message rather than null.
        this.message = params == null ? "" : params.toQueryString();
    }

    @Override
    public String toString() {
        return StringDecoder.decode("") +
                this.tag +
                "'" +
                StringDecoder.decode("") +
                this.message +
                "'}";
    }
}
