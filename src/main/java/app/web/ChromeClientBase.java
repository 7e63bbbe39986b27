/*
 * Declares the callbacks a web container calls for its page: permission requests, file choosing,
 * JavaScript alert, prompt and confirm, load errors and load callbacks, hiding a custom view, and
 * downloads. Subclasses implement every one of them. getDelegate returns the delegate field as it
 * is, so the result may be null.
 */
package app.web;

import android.app.Activity;
import android.os.Handler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebView;

// The dialogs and prompts a web container shows for its page; an implementation may hand them to a delegate.
public abstract class ChromeClientBase {
    /**
     * Public and never set here, so it stays null until some caller assigns it.
     */
    public ChromeClientBase delegate;

    public ChromeClientBase getDelegate() {
        return delegate;
    }

    public abstract void handlePermissions(String[] permissions, String origin, String resource);

    public abstract void startFileChooser(FileChooserRequest request, Activity activity);

    public abstract void postMessage(String id, Handler.Callback callback);

    public abstract void onJsAlert(WebView webView, String url, String message);

    public abstract void onJsPrompt(WebView webView, String url, String message, String defaultValue, JsPromptResult result);

    public abstract void onJsConfirm(WebView webView, String url, String message, JsResult result);

    public abstract void onReceivedError(WebView view, int errorCode, String description, String failingUrl);

    public abstract void onLoadCallback(WebView webView, String url, Handler.Callback callback);

    public abstract void onHideCustomView();

    public abstract void onDownloadStart(String url, String userAgent);
}
