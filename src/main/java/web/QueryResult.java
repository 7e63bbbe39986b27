/*
 * with returns a Prepared builder. setParent and useIndicator store settings, create and ready
 * return the builder unchanged, and go builds the views. go wraps a JavaScript-enabled WebView and
 * a thin progress bar in a FrameLayout, adds the frame to the parent and returns a QueryResult
 * holding the WebView.
 */
package web;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

// A WebView with a loading bar on top, placed in a parent layout.
public final class QueryResult {
    public final WebViewHolder creator;

    private QueryResult(WebViewHolder creator) {
        this.creator = creator;
    }

    public static Prepared with(Activity activity) {
        return new Prepared(activity);
    }

    /**
     * Returns false when there is no history, so the caller can run its own back handling.
     */
    public boolean back() {
        if (creator.webView.canGoBack()) {
            creator.webView.goBack();
            return true;
        }
        return false;
    }

    public static final class Prepared {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams params;
        private int indicatorColor;

        private Prepared(Activity activity) {
            this.activity = activity;
        }

        public Prepared setParent(ViewGroup parent, ViewGroup.LayoutParams params) {
            this.parent = parent;
            this.params = params;
            return this;
        }

        public Prepared useIndicator(int color) {
            indicatorColor = color;
            return this;
        }

        public Prepared create() {
            return this;
        }

        public Prepared ready() {
            return this;
        }

        /**
         * setParent must be called first: go calls parent.addView, which throws
         * NullPointerException while parent is null.
         */
        public QueryResult go(String url) {
            WebView webView = new WebView(activity);
            webView.getSettings().setJavaScriptEnabled(true);
            ProgressBar bar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
            bar.setProgressTintList(ColorStateList.valueOf(indicatorColor));
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int progress) {
                    bar.setProgress(progress);
                    // The bar stays visible through every update below 100 and is removed from the
                    // layout once loading reaches 100.
                    bar.setVisibility(progress < 100 ? ProgressBar.VISIBLE : ProgressBar.GONE);
                }
            });
            FrameLayout frame = new FrameLayout(activity);
            // The WebView goes in first, so the bar added after it is drawn on top, at the frame's
            // top edge.
            frame.addView(webView);
            // 3 dp converted to pixels and truncated: a density of 2.75 gives 8.25, so 8 px.
            int height = (int) (3 * activity.getResources().getDisplayMetrics().density);
            frame.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, height));
            parent.addView(frame, params);
            // A null url builds the views without loading a page.
            if (url != null) {
                webView.loadUrl(url);
            }
            return new QueryResult(new WebViewHolder(webView));
        }
    }
}
