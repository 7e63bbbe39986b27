/*
 * Each accept ignores its argument and makes the held view load the text that StringDecoder
 * returns; TimedObservable calls it once per tick.
 */
package listeners;

import com.ralverel.app.widget.KWebView;

import strings.StringDecoder;

// Timer tick of a KWebView: asks the page for its source.
public final class LoadMoreListener {
    private final KWebView view;

    public LoadMoreListener(KWebView view) {
        this.view = view;
    }

    public void accept(Object tick) {
        view.loadUrl(StringDecoder.decode(""));
    }
}
