/*
 * Every callback carries the stream id, so one observer can follow several pushed streams at once;
 * only onData declares IOException.
 */
package push;

import java.io.IOException;
import java.util.List;

import io.DataSource;

// Receives the streams a server pushes: request, headers, data and reset.
public interface StreamObserver {
    boolean onRequest(int streamId, List requestHeaders);

    boolean onHeaders(int streamId, List responseHeaders, boolean last);

    boolean onData(int streamId, DataSource source, int byteCount, boolean last) throws IOException;

    void onReset(int streamId, StreamErrorCode errorCode);
}
