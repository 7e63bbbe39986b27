/*
 * Controls navigation and page-load handling for a KWebView. Links are loaded only when they match
 * one of two URL prefixes. A finished load of the page currently shown triggers KWebView.fetchHtml
 * on the wrapped view.
 */
package app.ui.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ralverel.app.widget.KWebView;

import strings.StringDecoder;

public class AppWebViewClient extends WebViewClient {
    public final KWebView webView;

    public AppWebViewClient(KWebView mWebView) {
        webView = mWebView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true for every URL means the WebView never navigates on its own, so a URL
        // without either prefix is simply dropped.
        if (url.startsWith(StringDecoder.decode("")) || url.startsWith(StringDecoder.decode(""))) {
            view.loadUrl(url);
        }
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // Finish events for a URL other than the view's current one are ignored.
        if (TextUtils.equals(url, view.getUrl())) {
            KWebView.fetchHtml(webView);
        }
        super.onPageFinished(view, url);
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        super.onReceivedError(view, request, error);
    }
}
