/*
 * Holds a mutable pair of long bounds and formats them as text, with decoded labels before each
 * bound and a closing brace after the end value.
 */
package app.task.api;

import java.io.Serializable;

import strings.StringDecoder;

public class LongRange implements Serializable {
    public long start;
    public long end;

    public LongRange(long start, long end) {
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(""));
        sb.append(this.start).append(StringDecoder.decode(""));
        sb.append(this.end);
        sb.append('}');
        return sb.toString();
    }
}
