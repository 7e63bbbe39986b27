/*
 * Counting sink that forwards every write and reports the running total to its request body.
 */
package app.log;

import java.io.IOException;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class ProgressSink extends ForwardingSink {
    public final ProgressRequestBody requestBody;
    public long totalLength;
    public long bytesWritten;
    public long lastReportedBytes;

    public ProgressSink(ProgressRequestBody requestBody, Sink delegate) {
        super(delegate);
        this.lastReportedBytes = 0L;
        this.requestBody = requestBody;
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        super.write(source, byteCount);
        // The content length is fetched lazily on the first write; while it stays 0, it is read
        // again on each write.
        if (this.totalLength == 0L) {
            this.totalLength = this.requestBody.contentLength();
        }

        this.bytesWritten += byteCount;
        // Reports only when the count has grown, so zero-byte writes are skipped. For example, a
        // length of 10000 written as 8192 then 1808 bytes reports (8192, 10000, false), then
        // (10000, 10000, true).
        if (this.lastReportedBytes < this.bytesWritten) {
            this.requestBody.onProgress(this.bytesWritten, this.totalLength, this.totalLength == this.bytesWritten);
            this.lastReportedBytes = this.bytesWritten;
        }
    }
}
