/*
 * Staged builder that puts a WebView and a horizontal indeterminate progress bar in a FrameLayout
 * and adds it to a parent view. Calls go in order: AgentBuilder.setAgentWebParent,
 * ParentStep.useDefaultIndicator, CommonBuilder.createAgentWeb, then PreAgentWeb.ready or go. Each
 * step returns the next type, so a chain cannot skip the parent or the indicator color. Every
 * stage shares one AgentBuilder, and go returns an AgentWeb that holds the WebView for back
 * navigation.
 */
package app.web;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import web.WebViewHolder;

// In-app web wrapper: puts a WebView with a progress line into a parent view and loads pages in it.
public class AgentWeb {
    public final WebViewHolder webViewHolder;

    public AgentWeb(WebViewHolder holder) {
        webViewHolder = holder;
    }

    /**
     * True when a back press was used to go one page back in history; false tells the caller the
     * WebView has no earlier page to return to.
     */
    public boolean back() {
        if (webViewHolder.webView.canGoBack()) {
            webViewHolder.webView.goBack();
            return true;
        }
        return false;
    }

    public static class AgentBuilder {
        public final Activity activity;
        public ViewGroup parent;
        public ViewGroup.LayoutParams layoutParams;
        public int indicatorColor;
        /**
         * Stays null unless a caller sets it directly, because no builder step assigns it; ready
         * installs it only when it is non-null.
         */
        public WebChromeClient webChromeClient;

        public AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public ParentStep setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new ParentStep(this);
        }
    }

    public static class ParentStep {
        private final AgentBuilder builder;

        ParentStep(AgentBuilder builder) {
            this.builder = builder;
        }

        public CommonBuilder useDefaultIndicator(int indicatorColor) {
            builder.indicatorColor = indicatorColor;
            return new CommonBuilder(builder);
        }
    }

    public static class CommonBuilder {
        public final AgentBuilder agentBuilder;

        CommonBuilder(AgentBuilder builder) {
            agentBuilder = builder;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(agentBuilder);
        }
    }

    public static class PreAgentWeb {
        private final AgentBuilder builder;
        private WebView webView;

        PreAgentWeb(AgentBuilder builder) {
            this.builder = builder;
        }

        public PreAgentWeb ready() {
            // Makes ready idempotent: a second call, including the one inside go, returns without
            // building or attaching a second WebView.
            if (webView != null) {
                return this;
            }
            FrameLayout frame = new FrameLayout(builder.activity);
            webView = new WebView(builder.activity);
            // JavaScript and DOM storage are on for every page this view loads.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            frame.addView(webView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            ProgressBar indicator = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setIndeterminate(true);
            // The tint is the color int passed to useDefaultIndicator.
            indicator.setIndeterminateTintList(ColorStateList.valueOf(builder.indicatorColor));
            // Hidden until a page starts loading; the WebViewClient below shows it when a page
            // starts and hides it when the page finishes.
            indicator.setVisibility(View.GONE);
            frame.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // Setting a WebViewClient also keeps link navigation inside this WebView instead of
            // handing URLs to other apps.
            webView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    indicator.setVisibility(View.VISIBLE);
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    indicator.setVisibility(View.GONE);
                }
            });
            if (builder.webChromeClient != null) {
                webView.setWebChromeClient(builder.webChromeClient);
            }
            // parent comes from setAgentWebParent; the frame is attached only on the first ready
            // call, because the guard above stops any repeat.
            builder.parent.addView(frame, builder.layoutParams);
            return this;
        }

        public AgentWeb go(String url) {
            // ready runs first, so go works whether or not the caller already called ready; a null
            // url builds the view without loading anything.
            ready();
            if (url != null) {
                webView.loadUrl(url);
            }
            // Each go returns a new AgentWeb, but every one wraps the same WebView.
            return new AgentWeb(new WebViewHolder(webView));
        }
    }
}
