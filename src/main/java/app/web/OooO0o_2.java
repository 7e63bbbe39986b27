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
public class OooO0o_2 {
    public static int OooOo0o;
    public final WebViewHolder OooO0OO;

    public OooO0o_2(WebViewHolder holder) {
        OooO0OO = holder;
    }

    public boolean OooO00o() {
        if (OooO0OO.webView.canGoBack()) {
            OooO0OO.webView.goBack();
            return true;
        }
        return false;
    }

    public static class OooO0O0_2 {
        public final Activity activity;
        public ViewGroup parent;
        public ViewGroup.LayoutParams layoutParams;
        public int indicatorColor;
        public WebChromeClient OooO0o0;

        public OooO0O0_2(Activity activity) {
            this.activity = activity;
        }

        public ParentStep OooO00o(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return new ParentStep(this);
        }
    }

    public static class ParentStep {
        private final OooO0O0_2 builder;

        ParentStep(OooO0O0_2 builder) {
            this.builder = builder;
        }

        public OooO0OO_2 OooO00o(int indicatorColor) {
            builder.indicatorColor = indicatorColor;
            return new OooO0OO_2(builder);
        }
    }

    public static class OooO0OO_2 {
        public final OooO0O0_2 OooO00o;

        OooO0OO_2(OooO0O0_2 builder) {
            OooO00o = builder;
        }

        public OooO_2 OooO00o() {
            return new OooO_2(OooO00o);
        }
    }

    public static class OooO_2 {
        private final OooO0O0_2 builder;
        private WebView webView;

        OooO_2(OooO0O0_2 builder) {
            this.builder = builder;
        }

        public OooO_2 OooO0O0() {
            if (webView != null) {
                return this;
            }
            FrameLayout frame = new FrameLayout(builder.activity);
            webView = new WebView(builder.activity);
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            frame.addView(webView, new FrameLayout.LayoutParams(-1, -1));
            ProgressBar indicator = new ProgressBar(builder.activity, null, android.R.attr.progressBarStyleHorizontal);
            indicator.setIndeterminate(true);
            indicator.setIndeterminateTintList(ColorStateList.valueOf(builder.indicatorColor));
            indicator.setVisibility(View.GONE);
            frame.addView(indicator, new FrameLayout.LayoutParams(-1, -2));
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
            if (builder.OooO0o0 != null) {
                webView.setWebChromeClient(builder.OooO0o0);
            }
            builder.parent.addView(frame, builder.layoutParams);
            return this;
        }

        public OooO0o_2 OooO00o(String url) {
            OooO0O0();
            if (url != null) {
                webView.loadUrl(url);
            }
            return new OooO0o_2(new WebViewHolder(webView));
        }
    }
}
