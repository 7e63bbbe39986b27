/*
 * Fetches a page's HTML through a JavaScript bridge and hands it to the hosting activity for
 * parsing, scheduling another fetch whenever parsing returns false. The constructor turns on
 * JavaScript, DOM storage and caching, registers JsBridge and installs AppWebViewClient.
 * JsBridge.getSource decides whether getHtml queues another delayed task. The handle for that task
 * is kept in htmlLoader, so cancelPending or detaching can drop it.
 */
package com.ralverel.app.widget;

import listeners.LoadMoreListener;
import listeners.ActivityHolder;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;

import app.ui.widget.AppWebViewClient;

import com.ralverel.app.DeWatermark1Activity;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

import core.Filter2;

import mainthread.SchedulerFactory;

import disposable.RequestQueue;

import defaults.ThreadMode;

import observable.TimedObservable;

import app.registry.FilterRegistry;

import strings.StringDecoder;

public class KWebView extends WebView {
    public static final int DEFAULT_FLAG = 0;
    public final RequestQueue htmlLoader = new RequestQueue();
    public HtmlCallback htmlCallback;

    public KWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setDomStorageEnabled(true);
        getSettings().setJavaScriptEnabled(true);
        getSettings().setAppCacheEnabled(true);
        getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        addJavascriptInterface(new JsBridge(this), StringDecoder.decode(""));
        setWebViewClient(new AppWebViewClient(this));
    }

    /**
     * The clear is posted through the context, which must be an Activity or the cast throws;
     * getSource reaches this from the WebView's JavaScript bridge thread, not the UI thread.
     */
    public void cancelPending() {
        ((Activity) (getContext())).runOnUiThread(htmlLoader::clear);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Dropping queued tasks here stops a delayed task from firing after the view has left its
        // window.
        cancelPending();
    }

    public static void fetchHtml(KWebView kWebView) {
        kWebView.getHtml();
    }

    // Reads the page source again after a 50 ms delay
    private synchronized void getHtml() {
        // Asks for earlier queued tasks to be cleared before the next one is added.
        cancelPending();
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Filter2 scheduler = FilterRegistry.primaryFilter;
        Objects.requireNonNull(unit, StringDecoder.decode(""));
        Objects.requireNonNull(scheduler, StringDecoder.decode(""));
        // Math.max(50L, 0L) is always 50, so the timer waits 50 ms on primaryFilter; the result
        // goes to LoadMoreListener through SchedulerFactory.mainThread(), and the handle is stored
        // in htmlLoader for cancelPending.
        htmlLoader.add(new TimedObservable(Math.max(50L, 0L), unit, scheduler).observeOn(SchedulerFactory.mainThread())
                .subscribeOn(FilterRegistry.secondaryFilter).subscribe(new LoadMoreListener(this), ThreadMode.errorHandler, ThreadMode.emptyAction));
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }

    /**
     * Inner class, so it reads the outer view's htmlCallback directly.
     */
    public class JsBridge {
        public JsBridge(KWebView view) {
        }

        @JavascriptInterface
        public void getSource(String html) {
            // With a callback set, a false result from dispatchParse queues another fetch and a
            // true result cancels pending ones. htmlCallback must be an ActivityHolder whose
            // activity is a DeWatermark1Activity, or the casts throw.
            if (htmlCallback != null && !DeWatermark1Activity.dispatchParse((DeWatermark1Activity) (((ActivityHolder) htmlCallback).activity), html)) {
                fetchHtml(KWebView.this);
            } else if (htmlCallback != null) {
                cancelPending();
            }
        }
    }

    public interface HtmlCallback {
    }
}
