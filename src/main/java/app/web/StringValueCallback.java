package app.web;

import android.webkit.ValueCallback;

public class StringValueCallback implements ValueCallback {

    public final ValueCallback delegate;

    public StringValueCallback(final WebViewController controller,
                               final ValueCallback callback) {
        delegate = callback;
    }

    // Forwards the value as a String to the wrapped callback, if any.
    @Override
    public void onReceiveValue(final Object value) {
        String s = (String) value;
        if (null != delegate) {
            delegate.onReceiveValue(s);
        }
    }
}
