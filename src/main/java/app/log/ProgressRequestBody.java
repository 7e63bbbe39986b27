package app.log;

import app.animation.parser.HttpConnector;

import app.http.MediaType;
import app.http.RequestBody;

import app.io.BufferedSink;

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
    public long contentLength() {
        return delegate.contentLength();
    }

    @Override
    public void writeTo(BufferedSink sink) {
        if (bufferedSink == null) {
            bufferedSink = HttpConnector.buffer(new ProgressSink(this, sink));
        }
        delegate.writeTo(bufferedSink);
        bufferedSink.flush();
    }

    public abstract void onProgress(long totalBytes, long remainingBytes, boolean done);
}
