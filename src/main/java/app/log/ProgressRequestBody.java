/*
 * Request body that forwards the content type, length and bytes of a wrapped body. Its writes go
 * through a ProgressSink, which reports progress to the abstract onProgress.
 */
package app.log;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.BufferedSink;
import okio.Okio;

public abstract class ProgressRequestBody extends RequestBody {
    public final RequestBody delegate;
    public BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        if (bufferedSink == null) {
            // Created on the first writeTo and reused on later calls.
            bufferedSink = Okio.buffer(new ProgressSink(this, sink));
        }
        delegate.writeTo(bufferedSink);
        // Pushes the buffered tail into ProgressSink so that the final progress report is made.
        bufferedSink.flush();
    }

    /**
     * ProgressSink passes the bytes written so far, then the content length, then whether the two
     * are equal.
     */
    public abstract void onProgress(long totalBytes, long remainingBytes, boolean done);
}
