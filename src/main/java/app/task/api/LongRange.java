package app.task.api;

import android.support.v4.media.session.OooOO0_2;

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
        OooOO0_2.OooO0o0(sb, this.start, "");
        sb.append(this.end);
        sb.append('}');
        return sb.toString();
    }
}
