/*
 * Passes each overridden browser callback, with its arguments unchanged, to the object that
 * getDelegate() returns, and adds no logic of its own. getDelegate() is called again on every
 * callback, so whichever object it returns at that moment receives the call. It must not return
 * null, or the call throws NullPointerException.
 */
package app.web;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

public class WebChromeDelegate extends ChromeClientBase {

    @Override
    public void handlePermissions(String[] strings, String origin, String resource) {
        getDelegate().handlePermissions(strings, origin, resource);
    }

    @Override
    public void startFileChooser(FileChooserRequest fileChooserRequest, final Activity activity) {
        getDelegate().startFileChooser(fileChooserRequest, activity);
    }

    @Override
    public void postMessage(String id, Handler.Callback callback) {
        getDelegate().postMessage(id, callback);
    }

    @Override
    public void onJsAlert(WebView webView, String url, String message) {
        getDelegate().onJsAlert(webView, url, message);
    }

    @Override
    public void onJsPrompt(WebView webView, String url, String msg, String s2, JsPromptResult promptResult) {
        getDelegate().onJsPrompt(webView, url, msg, s2, promptResult);
    }

    @Override
    public void onJsConfirm(WebView webView, String url, String msg, JsResult jsResult) {
        getDelegate().onJsConfirm(webView, url, msg, jsResult);
    }

    /**
     * The numeric error code is handed on as it is, without being mapped to another value.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        getDelegate().onReceivedError(view, errorCode, description, failingUrl);
    }

    @Override
    public void onLoadCallback(WebView webView, String url, Handler.Callback callback) {
        getDelegate().onLoadCallback(webView, url, callback);
    }

    @Override
    public void onHideCustomView() {
        getDelegate().onHideCustomView();
    }

    /**
     * Only the URL and the user agent are forwarded, because this callback carries no other
     * download details.
     */
    @Override
    public void onDownloadStart(String url, String userAgent) {
        getDelegate().onDownloadStart(url, userAgent);
    }

}
