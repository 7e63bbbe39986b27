/*
 * Keeps a reference to one WebView in a final field, set once when the holder is built.
 */
package web;

import android.webkit.WebView;

// Holds the WebView that a web wrapper created.
public class WebViewHolder {
    public final WebView webView;

    public WebViewHolder(WebView webView) {
        this.webView = webView;
    }
}
